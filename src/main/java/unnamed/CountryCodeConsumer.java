/*
 * RxJava consumer that casts each emitted value to String and applies it as ConfigActivity's
 * language via AppUtils.changeLanguage. A value that is not a String throws ClassCastException.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.vault.ConfigActivity;

import io.reactivex.functions.Consumer;

public final class CountryCodeConsumer implements Consumer {
    public CountryCodeConsumer(ConfigActivity configactivity) {
        activity = configactivity;
    }

    @Override
    public final void accept(Object obj) {
        AppUtils.changeLanguage(activity, (String) obj, true);
    }

    private final ConfigActivity activity;
}
