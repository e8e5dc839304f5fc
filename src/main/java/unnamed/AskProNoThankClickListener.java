package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.myview.AskGetProversionDialog;
import com.qualezo.applock.stronglock.view.myview.AskGetProversionDialog_ViewBinding;

/**
 * Forwards clicks on the no-thanks button to AskGetProversionDialog.onClick.
 * The binding argument is not kept.
 */
public final class AskProNoThankClickListener extends BaseClickListener {
    private final AskGetProversionDialog target;

    public AskProNoThankClickListener(AskGetProversionDialog_ViewBinding binding,
            AskGetProversionDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClick(view);
    }
}
