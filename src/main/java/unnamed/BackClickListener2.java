/*
 * Click listener that makes a view act like the back key for ConfigActivity, calling its
 * onBackPressed on every click.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.vault.ConfigActivity;

public final class BackClickListener2 implements View.OnClickListener {
    private final ConfigActivity activity;

    public BackClickListener2(ConfigActivity configactivity) {
        activity = configactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
