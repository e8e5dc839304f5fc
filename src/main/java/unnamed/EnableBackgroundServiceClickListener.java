/*
 * Routes clicks on a control bound through InjectLockActivity's view binding to the activity's
 * enableBackgroundService method; the listener keeps only the activity reference.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;
import com.qualezo.applock.stronglock.view.locking.InjectLockActivity_ViewBinding;

public final class EnableBackgroundServiceClickListener extends BaseClickListener
{
	private InjectLockActivity activity;
	
	public EnableBackgroundServiceClickListener(final InjectLockActivity_ViewBinding injectLockActivity_ViewBinding, final InjectLockActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void doClick(final View view) {
		this.activity.enableBackgroundService();
	}
}
