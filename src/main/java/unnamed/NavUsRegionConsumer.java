/*
 * Reactive callback that ignores whatever item it receives and applies the fixed country code "US"
 * to the navigation view's activity through AppUtils.applyCountryCode.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

import io.reactivex.functions.Consumer;

public final class NavUsRegionConsumer implements Consumer {
    private final MyNavigationView navView;

    public NavUsRegionConsumer(final MyNavigationView navView) {
        super();
        this.navView = navView;
    }

    @Override
    public final void accept(final Object o) {
        AppUtils.applyCountryCode(navView.activity, "US", true);
    }
}
