/*
 * Passcode setup page: the user enters a passcode, then enters it again, and only a matching
 * second entry is reported to the unlock listener through onCheckPassedWith. PasscodePresenter
 * holds the step (1 for first entry, 2 for confirmation) and the first passcode, with this
 * fragment as its view, so presenter calls land back in the show and on methods here.
 * showPasscodeError switches the page to confirmation and showPasscodeHint reports success.
 * onViewReady returns to step 1 whenever the pager selects this page.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.locking.fragment.SetupPasscodeMvpView;
import com.qualezo.stronglock.looks.myview.CheckAuthenUnlockListener;
import com.qualezo.stronglock.looks.myview.OnPasswordListener;
import com.qualezo.stronglock.looks.myview.ResizeImgView;
import com.qualezo.stronglock.looks.myview.passwd.PasswdStatusView;
import com.qualezo.stronglock.looks.myview.passwd.PasswdView;

public final class SetupPasscodeFragment extends BaseLockFragment implements SetupPasscodeMvpView, OnPasswordListener
{
	PasscodePresenter passcodePresenter;
	private PasswdView passcodeView;
	private PasswdStatusView statusView;
	ResizeImgView iconView;
	private CheckAuthenUnlockListener unlockListener;
	
	@Override
	public final void onPasswordLengthChanged(final int n) {
	}
	
	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
		final View inflate = layoutInflater.inflate(R.layout.frag_setting_locktype_passcode, viewGroup, false);
		// The presenter is created with each view, so getStep needs onCreateView to have run.
		this.passcodePresenter = new PasscodePresenter();
		this.passcodePresenter.view = this;
		this.statusView = (PasswdStatusView) inflate.findViewById(R.id.stronglock_tv_state_setup_passcode);
		this.statusView.setText(this.getString(R.string.stronglock_enter_passcode) + "\n" + this.getString(R.string.stronglock_passcode_4_12_digits));
		this.passcodeView = (PasswdView) inflate.findViewById(R.id.stronglock_pv_setup_passcode);
		this.iconView = (ResizeImgView) inflate.findViewById(R.id.stronglock_simg_setup_passcode_default_icon);
		this.iconView.setVisibility(View.VISIBLE);
		this.passcodeView.setConfirmButtonVisible(true);
		this.statusView.setIsSettingUpPassword(true);
		this.statusView.setupWithPassCodeView(this.passcodeView);
		this.passcodeView.addPasswordListener(this);
		this.passcodeView.setOnClickCancelListener(new PasscodeCancelListener(this));
		final BasePresenter<SetupPasscodeMvpView> passcodePresenter = this.passcodePresenter;
		// Theme styling applies only when themes are enabled and the selected theme's id is 1, the
		// case that is cast to PasscodeTheme.
		if (AppUtils.isThemeEnabled()) {
			final ThemeBase selectedTheme = ThemeRepository.getInstance(((SetupPasscodeMvpView) passcodePresenter.view).getContext()).getSelectedTheme(((SetupPasscodeMvpView) passcodePresenter.view).getContext());
			if (selectedTheme.id == 1) {
				((SetupPasscodeMvpView) passcodePresenter.view).showPasscodeSettings((PasscodeTheme)selectedTheme);
			}
		}
		return inflate;
	}
	
	@Override
	public final void onPasswordEntered(final String s) {
		final PasscodePresenter passcodePresenter = this.passcodePresenter;
		// Step 1 keeps the first entry and switches to confirmation sized to its length; step 2
		// compares against it; any other step value ignores the entry.
		if (passcodePresenter.step == 1) {
			passcodePresenter.firstPasscode = s;
			((SetupPasscodeMvpView) passcodePresenter.view).showPasscodeError(s);
			passcodePresenter.step = 2;
		}
		else if (passcodePresenter.step == 2) {
			// A match reports the passcode to the unlock listener; a mismatch clears the digits
			// and stays at step 2 for another try.
			if (passcodePresenter.firstPasscode.equals(s)) {
				((SetupPasscodeMvpView) passcodePresenter.view).showPasscodeHint(s);
			}
			else {
				((SetupPasscodeMvpView) passcodePresenter.view).onPasscodeCleared();
			}
		}
	}
	
	@Override
	public final void onPasswordCleared() {
		((SetupPasscodeMvpView) this.passcodePresenter.view).showPasscodeType(0);
	}
	
	@Override
	public final void showPasscodeError(final String s) {
		this.statusView.setText(this.getText(R.string.stronglock_enter_passcode_again));
		// The entry is comma-separated, so its part count is the passcode length, e.g. "1,2,3,4"
		// gives 4 and the confirmation field takes 4 digits.
		final int length = s.split(",").length;
		Log.w("SetupPassCodeFragment", "switchToConfirmingState: " + length);
		this.passcodeView.passcodeDigits.clear();
		this.passcodeView.setMaxLength(length);
	}
	
	@Override
	public final void onPasscodeCleared() {
		this.statusView.setText(this.getText(R.string.stronglock_passcode_not_match));
		// The current limit is re-applied after clearing so the retry keeps the first entry's
		// length.
		final int maxLength = this.passcodeView.maxLength;
		this.passcodeView.passcodeDigits.clear();
		this.passcodeView.setMaxLength(maxLength);
	}
	
	@Override
	public final void showPasscodeHint(final String s) {
		// With no listener set, a confirmed passcode goes nowhere.
		if (this.unlockListener != null) {
			this.unlockListener.onCheckPassedWith(s);
		}
	}
	
	@Override
	public final void onPasscodeConfirmed() {
		// Restores the first-entry prompt, clears the digits and resets the length limit to 0.
		this.statusView.setText(this.getString(R.string.stronglock_enter_passcode) + "\n" + this.getString(R.string.stronglock_passcode_4_12_digits));
		this.passcodeView.passcodeDigits.clear();
		this.passcodeView.setMaxLength(0);
	}
	
	@Override
	public final void showPasscodeType(final int n) {
		// Called with the current step by the cancel button and with 0 when the entry is cleared,
		// which blanks the status text.
		if (n == 1) {
			this.statusView.setText(this.getString(R.string.stronglock_enter_passcode) + "\n" + this.getString(R.string.stronglock_passcode_4_12_digits));
		}
		else if (n == 2) {
			this.statusView.setText(this.getText(R.string.stronglock_enter_passcode_again));
		}
		else {
			this.statusView.setText("");
		}
	}
	
	@Override
	public final void showPasscodeSettings(final PasscodeTheme passcodeTheme) {
		this.passcodeView.setTheme(passcodeTheme);
		this.statusView.setTextColor(this.getResources().getColor(passcodeTheme.bgColor));
		this.statusView.setTheme(passcodeTheme);
		// The icon shows only when the theme's index is 1.
		this.setIconVisible(passcodeTheme.index == 1);
	}
	
	@Override
	public final void onViewReady() {
		// Before onCreateView there is no presenter and nothing to reset.
		if (this.passcodePresenter != null) {
			final PasscodePresenter passcodePresenter = this.passcodePresenter;
			passcodePresenter.step = 1;
			((SetupPasscodeMvpView) passcodePresenter.view).onPasscodeConfirmed();
		}
	}
	
	@Override
	public final void setUnlockListener(final CheckAuthenUnlockListener unlockListener) {
		this.unlockListener = unlockListener;
	}
	
	@Override
	public final void setIconVisible(final boolean b) {
		if (this.iconView != null) {
			int visibility;
			if (b) {
				visibility = 0;
			}
			else {
				visibility = 4;
			}
			this.iconView.setVisibility(visibility);
		}
		else {
			// View not created yet: apply the visibility once it exists
			new PasscodeFadeInTimer(this, 500L, 50L, b).start();
		}
	}
	
	@Override
	public final int getStep() {
		return this.passcodePresenter.step;
	}
}
