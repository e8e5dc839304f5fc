/*
 * Passcode setup state: the first entered passcode and the step, which starts at 1 and becomes 2
 * for confirmation.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.locking.fragment.SetupPasscodeMvpView;

public final class PasscodePresenter<T extends ThemeBase> extends BasePresenter<SetupPasscodeMvpView>
{
	public String firstPasscode;
	public int step;
	
	public PasscodePresenter() {
		super();
		this.step = 1;
	}
}
