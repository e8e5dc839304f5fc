package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.myview.SortAppDialog;
import com.qualezo.applock.stronglock.view.myview.SortAppDialog_ViewBinding;

/**
 * Forwards clicks on the ascending button to SortAppDialog.onClick.
 * The binding argument is not kept.
 */
public final class AscendingClickListener extends BaseClickListener {
    private final SortAppDialog target;

    public AscendingClickListener(SortAppDialog_ViewBinding binding, SortAppDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClick(view);
    }
}
