/*
 * Relays clicks from a view wired by ConfirmRatingDialogFragment_ViewBinding to
 * ConfirmRatingDialogFragment's onViewClicked.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.system.ConfirmRatingDialogFragment;
import com.qualezo.applock.stronglock.view.system.ConfirmRatingDialogFragment_ViewBinding;

public final class ConfirmRatingClickListener3 extends BaseClickListener {
	private ConfirmRatingDialogFragment fragment;

	/**
	 * Stores just the fragment; the binding argument plays no part in how clicks are handled.
	 */
	public ConfirmRatingClickListener3(ConfirmRatingDialogFragment_ViewBinding confirmRatingDialogFragment_ViewBinding, ConfirmRatingDialogFragment confirmRatingDialogFragment) {
		this.fragment = confirmRatingDialogFragment;
	}

	@Override
	public final void onViewClicked(View view) {
		// The view argument goes to the fragment as received, so its handler sees the clicked
		// view.
		this.fragment.onViewClicked(view);
	}
}
