package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.myview.BaseDialog;
import com.qualezo.applock.stronglock.view.myview.BaseDialog_ViewBinding;

/**
 * Forwards clicks on the right button to BaseDialog.onClick.
 * The binding argument is not kept.
 */
public final class BaseDialogRightClickListener extends BaseClickListener {
    private final BaseDialog target;

    public BaseDialogRightClickListener(BaseDialog_ViewBinding binding, BaseDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClick(view);
    }
}
