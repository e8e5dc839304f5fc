/*
 * A click listener that forwards each click on its view to StartActivity.addToVault, so the view
 * itself needs no knowledge of the vault.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.home.StartActivity_ViewBinding;

public final class AddToVaultClickListener extends BaseClickListener {
    private StartActivity activity;

    public AddToVaultClickListener(StartActivity_ViewBinding viewBinding, StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.addToVault();
    }
}
