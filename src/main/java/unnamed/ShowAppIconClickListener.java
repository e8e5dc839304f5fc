/*
 * A dialog button handler that toggles the app's lock and clears the KEY_APP_ICON_IS_HIDED flag
 * that InstalledAppsPresenter.requestLock checks. It then shows the launcher icon again and
 * confirms with a toast.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class ShowAppIconClickListener implements DialogInterface.OnClickListener {
    private StartActivity activity;
    private AppInfo appInfo;

    public ShowAppIconClickListener(StartActivity activity, AppInfo appInfo) {
        this.activity = activity;
        this.appInfo = appInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // toggleLock is called directly, which skips the hidden-icon check in requestLock.
        StartActivity.getHomeHelper(this.activity).toggleLock(this.appInfo);
        AppLockPrefs.getInstance(this.activity.getApplicationContext()).setFlag("KEY_APP_ICON_IS_HIDED", false);
        AppUtils.showAppIcon(this.activity, true);
        AppUtils.showToast(R.string.stronglock_app_icon_will_be_shown);
    }
}
