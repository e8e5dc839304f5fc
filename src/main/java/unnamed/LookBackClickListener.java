/*
 * Forwards a click on the view wired by AllLookActivity_ViewBinding to the AllLookActivity's
 * onClickBack handler, keeping only a reference to the activity.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.lookedapp.AllLookActivity;
import com.qualezo.applock.stronglock.view.lookedapp.AllLookActivity_ViewBinding;

public final class LookBackClickListener extends BaseClickListener {
	private AllLookActivity activity;

	public LookBackClickListener(AllLookActivity_ViewBinding allLookActivity_ViewBinding, AllLookActivity activityP) {
		this.activity = activityP;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.onClickBack();
	}
}
