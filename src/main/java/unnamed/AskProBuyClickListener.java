package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.myview.AskGetProversionDialog;
import com.qualezo.applock.stronglock.view.myview.AskGetProversionDialog_ViewBinding;

/**
 * Forwards clicks on the buy button to AskGetProversionDialog.onClick.
 * The binding argument is not kept.
 */
public final class AskProBuyClickListener extends BaseClickListener {
    private final AskGetProversionDialog target;

    public AskProBuyClickListener(AskGetProversionDialog_ViewBinding binding,
            AskGetProversionDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClick(view);
    }
}
