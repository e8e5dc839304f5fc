/*
 * Presenter for the splash view, adding nothing beyond BasePresenter.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.locking.fragment.SplashMvpView;

public final class SplashPresenter extends BasePresenter<SplashMvpView>
{
}
