/*
 * RxJava consumer that ignores the emitted value and always switches ConfigActivity's language to
 * the fixed code "US", passing true as the flag.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.vault.ConfigActivity;

import io.reactivex.functions.Consumer;

public final class DefaultCountryConsumer implements Consumer {
    private final ConfigActivity activity;

    public DefaultCountryConsumer(ConfigActivity configactivity) {
        activity = configactivity;
    }

    @Override
    public final void accept(Object obj) {
        AppUtils.changeLanguage(activity, "US", true);
    }
}
