package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.myview.ClickAppActionDialog;
import com.qualezo.applock.stronglock.view.myview.ClickAppActionDialog_ViewBinding;

/**
 * Forwards clicks on the open button to ClickAppActionDialog.onClick.
 * The binding argument is not kept.
 */
public final class ClickAppOpenClickListener extends BaseClickListener {
    private final ClickAppActionDialog target;

    public ClickAppOpenClickListener(ClickAppActionDialog_ViewBinding binding,
            ClickAppActionDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClick(view);
    }
}
