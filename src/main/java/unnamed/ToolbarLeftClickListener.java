package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar_ViewBinding;

/**
 * Forwards clicks on the left image to ViewToolBar.onClick.
 * The binding argument is not kept.
 */
public final class ToolbarLeftClickListener extends BaseClickListener {
    private final ViewToolBar target;

    public ToolbarLeftClickListener(ViewToolBar_ViewBinding binding, ViewToolBar target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClick(view);
    }
}
