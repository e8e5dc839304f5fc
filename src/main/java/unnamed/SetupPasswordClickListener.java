/*
 * Dialog button listener that, whichever button was pressed, asks the setup-password presenter's
 * view, cast to SetupPasswordMvpView, to finish its activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.locking.fragment.SetupPasswordMvpView;

public final class SetupPasswordClickListener implements DialogInterface.OnClickListener {
    private SetupPasswordPresenter presenterHolder;

    public SetupPasswordClickListener(SetupPasswordPresenter presenter) {
        presenterHolder = presenter;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        ((SetupPasswordMvpView)presenterHolder.view).finishActivity();
    }
}
