/*
 * Updates InjectLockActivity's controls when the setup pager selects a page: the language button
 * and step viewer depend on the position, the selected step is reset through onViewReady, and the
 * step image shows the check icon for that position. Scroll callbacks are empty. Any exception
 * during the update is logged and the remaining steps are skipped.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;

public final class LockPageChangeListener implements ViewPager.OnPageChangeListener
{
	private InjectLockActivity activity;
	
	@Override
	public final void onPageScrollStateChanged(final int n) {
	}
	
	@Override
	public final void onPageScrolled(final int n, final float n2, final int n3) {
	}
	
	public LockPageChangeListener(final InjectLockActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onPageSelected(final int currentItemPosition) {
		try {
			final Button languageButton = this.activity.languageButton;
			int visibility = 0;
			int visibility2;
			// The language button is visible (0) only on the first page and gone (8) elsewhere.
			if (currentItemPosition == 0) {
				visibility2 = visibility;
			}
			else {
				visibility2 = 8;
			}
			languageButton.setVisibility(visibility2);
			this.activity.setupSteps.get(currentItemPosition).onViewReady();
			// The check icon array is indexed by page position, so it needs an entry for every
			// page.
			InjectLockActivity.getStepViewer(this.activity).setImageDrawable(ContextCompat.getDrawable(this.activity.getContext(), InjectLockActivity.getCheckIcons(this.activity)[currentItemPosition]));
			if (currentItemPosition == 1) {
				final InjectLockActivity activity = this.activity;
				if (activity.btnEnableBackgroundService != null) {
					activity.btnEnableBackgroundService.setVisibility(View.GONE);
				}
			}
			else {
				this.activity.btnEnableBackgroundService.setVisibility(View.GONE);
			}
			final InjectLockActivity activity2 = this.activity;
			// The step viewer is hidden only on the third page: position 2 gives 8, any other
			// position gives 0.
			if (currentItemPosition != 2) {
				visibility = 0;
			}
			else {
				visibility = 8;
			}
			InjectLockActivity.getStepViewer(activity2).setVisibility(visibility);
		}
		catch (Exception exception) {
			Logger.log(exception);
		}
	}
}
