package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.myview.BaseDialog;
import com.qualezo.applock.stronglock.view.myview.BaseDialog_ViewBinding;

/**
 * Forwards clicks on the left button to BaseDialog.onClickLeft.
 * The binding argument is not kept.
 */
public final class BaseDialogLeftClickListener extends BaseClickListener {
    private final BaseDialog target;

    public BaseDialogLeftClickListener(BaseDialog_ViewBinding binding, BaseDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClickLeft();
    }
}
