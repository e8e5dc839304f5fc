/*
 * Presenter base that holds the attached view in a volatile field, so a write on one thread is
 * seen on others; detachView clears it and isViewAttached tests for null.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.baseview.MvpView;
import com.qualezo.applock.stronglock.view.baseview.Presenter;

public class BasePresenter<V extends MvpView> implements Presenter<V> {

    public volatile V view;

    public BasePresenter() {
        getClass().getSimpleName();
    }

    public void detachView() {
        this.view = null;
    }

    public final boolean isViewAttached() {
        return view != null;
    }

    public static ThemeManager getTaskRunner() {
        return ThemeManager.getInstance();
    }
}
