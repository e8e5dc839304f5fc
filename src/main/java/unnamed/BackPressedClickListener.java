/*
 * A click listener that treats a tap on its view as the back key, calling onBackPressed() on the
 * LockAppVaultActivity it holds.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.vault.LockAppVaultActivity;

public final class BackPressedClickListener implements View.OnClickListener {
    private final LockAppVaultActivity activity;
    public BackPressedClickListener(LockAppVaultActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
