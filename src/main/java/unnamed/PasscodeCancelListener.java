/*
 * Cancel button handler for SetupPasscodeFragment's passcode view that restores the status prompt
 * for the presenter's current step: the first-entry prompt at step 1 or the re-entry prompt at
 * step 2.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.locking.fragment.SetupPasscodeMvpView;
import com.qualezo.stronglock.looks.myview.passwd.PasswdView;

final class PasscodeCancelListener implements PasswdView.OnClickCancelListener
{
	private SetupPasscodeFragment fragment;
	
	PasscodeCancelListener(final SetupPasscodeFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final void onCancelClicked() {
		final PasscodePresenter passcodePresenter = this.fragment.passcodePresenter;
		((SetupPasscodeMvpView) passcodePresenter.view).showPasscodeType(passcodePresenter.step);
	}
}
