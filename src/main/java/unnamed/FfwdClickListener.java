package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.myview.MyMediaControllerView;
import com.qualezo.applock.stronglock.view.myview.MyMediaControllerView_ViewBinding;

/**
 * Forwards a click on the fast-forward button to the controller's onClick; the binding passed to the
 * constructor is never stored.
 */
public final class FfwdClickListener extends BaseClickListener {
    private MyMediaControllerView target;

    public FfwdClickListener(MyMediaControllerView_ViewBinding binding, MyMediaControllerView target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
