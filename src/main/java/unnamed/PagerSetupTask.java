/*
 * Builds the setup pages of InjectLockActivity and attaches them to its ViewPager: a password
 * page, an access page and, unless the fingerprint page is skipped, a fingerprint page when
 * fingerprintNotReady is set. Fragments already stored on the activity are reused so a rerun does
 * not create new ones, while setupSteps is replaced each time. Any failure is logged and leaves
 * the pager as far as setup got.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;
import com.qualezo.applock.stronglock.view.locking.fragment.FingerPrintFragment;
import com.qualezo.applock.stronglock.view.locking.fragment.GrandAccessFragment;
import com.qualezo.applock.stronglock.view.locking.fragment.SetupPasswordFragment;

import java.util.ArrayList;

public final class PagerSetupTask implements Runnable
{
	private final InjectLockActivity activity;
	
	@Override
	public final void run() {
		final InjectLockActivity injectLockActivity = this.activity;
		try {
			// A fresh list each run; the page change listener looks up steps in this list by
			// position.
			injectLockActivity.setupSteps = new ArrayList<>();
			if (injectLockActivity.passwordFragment == null) {
				injectLockActivity.passwordFragment = SetupPasswordFragment.newInstance();
			}
			injectLockActivity.setupSteps.add(injectLockActivity.passwordFragment);
			if (injectLockActivity.grandAccessFragment == null) {
				injectLockActivity.grandAccessFragment = GrandAccessFragment.newInstance(injectLockActivity.fingerprintNotReady);
			}
			injectLockActivity.setupSteps.add(injectLockActivity.grandAccessFragment);
			if (AppUtils.shouldSkipFingerprintPage()) {
				// No fingerprint page: only store whether fingerprint unlock is usable
				final boolean fingerprintReady = FingerprintChecker.checkFingerprintState(injectLockActivity) == VisibilityCode.READY;
				InjectLockActivity.getLockSettings().setUseFinger(injectLockActivity, fingerprintReady);
			}
			else if (injectLockActivity.fingerprintNotReady) {
				if (injectLockActivity.fingerPrintFragment == null) {
					injectLockActivity.fingerPrintFragment = FingerPrintFragment.newInstance();
				}
				injectLockActivity.setupSteps.add(injectLockActivity.fingerPrintFragment);
			}
			injectLockActivity.pageController = new LockPagerAdapter(injectLockActivity.getSupportFragmentManager(), injectLockActivity.setupSteps);
			injectLockActivity.viewPager.setAdapter(injectLockActivity.pageController);
			// A limit of size minus one keeps every page alive offscreen, e.g. three pages give a
			// limit of 2 and two pages a limit of 1.
			injectLockActivity.viewPager.setOffscreenPageLimit(injectLockActivity.setupSteps.size() - 1);
		}
		catch (Exception e) {
			Logger.log(e);
		}
	}
	
	public PagerSetupTask(final InjectLockActivity activity) {
		super();
		this.activity = activity;
	}
}
