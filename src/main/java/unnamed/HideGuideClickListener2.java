/*
 * Routes a click from a view wired by HideMySelfGuideDialogFragment_ViewBinding into
 * HideMySelfGuideDialogFragment's onClick method.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.system.HideMySelfGuideDialogFragment;
import com.qualezo.applock.stronglock.view.system.HideMySelfGuideDialogFragment_ViewBinding;

public final class HideGuideClickListener2 extends BaseClickListener {
	private HideMySelfGuideDialogFragment fragment;

	/**
	 * Keeps just the fragment; the binding argument takes no part in click handling.
	 */
	public HideGuideClickListener2(HideMySelfGuideDialogFragment_ViewBinding hideMySelfGuideDialogFragment_ViewBinding, HideMySelfGuideDialogFragment hideMySelfGuideDialogFragment) {
		this.fragment = hideMySelfGuideDialogFragment;
	}

	@Override
	public final void onViewClicked(View view) {
		// Hands the same View to the fragment so its handler sees which view was clicked.
		this.fragment.onClick(view);
	}
}
