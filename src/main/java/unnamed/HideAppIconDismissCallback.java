/*
 * Runs when its dialog is dismissed. It marks the hide-icon option checked in the navigation view,
 * saves KEY_APP_ICON_IS_HIDED as true, shows a toast saying the icon will go in a few seconds and
 * asks AppUtils to hide the launcher icon.
 */
package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

public final class HideAppIconDismissCallback extends DialogDismissCallback {
    private final MyNavigationView navView;

    @Override
    public final void onDismissed() {
        MyNavigationView.setHideMyselfChecked(navView, true);
        final Context applicationContext = MyNavigationView.getActivity(navView).getApplicationContext();
        final AppLockPrefs instance = AppLockPrefs.getInstance(applicationContext);
        // The flag is written before the icon change is requested, so the stored state is already
        // set if that later call throws.
        instance.setFlag("KEY_APP_ICON_IS_HIDED", true);
        AppUtils.showToast(R.string.stronglock_app_icon_will_be_hide_in_a_few_seconds);
        AppUtils.setAppIconVisible(MyNavigationView.getActivity(navView), false);
    }

    public HideAppIconDismissCallback(final MyNavigationView navView) {
        super();
        this.navView = navView;
    }
}
