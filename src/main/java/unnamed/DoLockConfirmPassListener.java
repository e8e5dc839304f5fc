/*
 * Drives a two-entry password confirmation: the first entry is stored on the presenter, and later
 * entries are compared against it. The state lives on the presenter taken from the activity, whose
 * step starts at 1 and moves to 2 after the first entry.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.config.DoLockConfirmPassActivity;
import com.qualezo.stronglock.looks.myview.OnPasswordListener;

public final class DoLockConfirmPassListener implements OnPasswordListener {

    private DoLockConfirmPassActivity activity;

    public DoLockConfirmPassListener(DoLockConfirmPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPasswordEntered(String password) {
        DiySetupConfirmPassPresenter presenter = DoLockConfirmPassActivity.getPresenter(activity);
        // Step 1 keeps this entry, tells the view, and advances so that the next entry takes the
        // comparison branch. A step other than 1 or 2 does nothing.
        if(presenter.step == 1) {
            presenter.password = password;
            presenter.view.onPasswordSaved();
            presenter.step = 2;
            return;
        }
        if(presenter.step == 2) {
            if(presenter.password.equals(password)) {
                // A match reports success through onPasswordEmpty, which enables saving.
                presenter.view.onPasswordEmpty();
            } else {
                // A mismatch reports through onPasscodeTypingDone and leaves the stage at 2, so
                // the next entry is compared again.
                presenter.view.onPasscodeTypingDone();
            }
        }
    }

    @Override
    public final void onPasswordCleared() {
        // Clearing the password input also blanks the activity's text view.
        DoLockConfirmPassActivity.getDiyView(activity).setText("");
    }

    @Override
    public final void onPasswordLengthChanged(int i) {

    }
}
