/*
 * Presenter for the setup view, adding nothing beyond BasePresenter.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.locking.fragment.SetupMvpView;

public final class SetupPresenter extends BasePresenter<SetupMvpView>
{
}
