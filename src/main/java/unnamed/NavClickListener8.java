package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView_ViewBinding;

/**
 * Click listener created with the navigation view's binding; it keeps only the navigation view and
 * forwards each click it handles to that view's onViewClicked.
 */
public final class NavClickListener8 extends BaseClickListener {
    private final MyNavigationView navView;

    public NavClickListener8(final MyNavigationView_ViewBinding myNavigationView_ViewBinding, final MyNavigationView navView) {
        super();
        this.navView = navView;
    }

    @Override
    public final void handleClick(final View view) {
        MyNavigationView navView = this.navView;
        // The view is passed unchanged, so onViewClicked has to work out which control was
        // pressed.
        navView.onViewClicked(view);
    }
}
