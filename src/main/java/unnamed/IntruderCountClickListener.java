package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.system.IntruderCountChooserDialogFragment;

public final class IntruderCountClickListener implements View.OnClickListener {
	private IntruderCountChooserDialogFragment fragment;
	private int index;

	public IntruderCountClickListener(IntruderCountChooserDialogFragment intruderFrag, int indexDown) {
		fragment = intruderFrag;
		index = indexDown;
	}

	@Override
	public final void onClick(View view) {
		// The index must be within the fragment's countOptions array. The count is saved through
		// the static saveIntruderCount.
		IntruderCountChooserDialogFragment.saveIntruderCount(fragment, fragment.countOptions[index]);
	}
}
