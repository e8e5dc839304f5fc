package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.myview.MySearchView;
import com.qualezo.applock.stronglock.view.myview.MySearchView_ViewBinding;

/**
 * Forwards clicks on the search clear button to MySearchView.onClick. The binding argument is
 * not stored.
 */
public final class ClearClickListener extends BaseClickListener {
    private MySearchView target;

    public ClearClickListener(MySearchView_ViewBinding binding, MySearchView target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClick(view);
    }
}
