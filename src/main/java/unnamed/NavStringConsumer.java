/*
 * Reactive callback that treats each emitted item as a country code string and applies it to the
 * navigation view's activity through AppUtils.applyCountryCode, passing true.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

import io.reactivex.functions.Consumer;

public final class NavStringConsumer implements Consumer {
    private final MyNavigationView navView;

    public NavStringConsumer(final MyNavigationView navView) {
        super();
        this.navView = navView;
    }

    @Override
    public final void accept(final Object o) {
        MyNavigationView navView = this.navView;
        // An item that is not a String makes this cast throw.
        final String value = (String)o;
        AppUtils.applyCountryCode(navView.activity, value, true);
    }
}
