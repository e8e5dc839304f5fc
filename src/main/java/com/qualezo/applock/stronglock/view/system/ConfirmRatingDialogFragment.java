/*
 * Shows the dlg_voting layout as a dialog with cancel, later and rate buttons. Cancel and rate are
 * forwarded to an optional listener, and every accepted tap then closes the dialog. onCreateView
 * binds the views and keeps the Unbinder that onDestroyView releases.
 */
package com.qualezo.applock.stronglock.view.system;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.DelayedDismissDialog;
import unnamed.AppLockHelper;

public class ConfirmRatingDialogFragment extends DelayedDismissDialog {
	public interface OnUserConfirmRatingListener {
		void onRateClicked();

		void onCancelClicked();
	}

	/**
	 * Set by the host and may stay null; in that case a tap only dismisses the dialog.
	 */
	public OnUserConfirmRatingListener listener;

	private Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dlg_voting, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({R.id.stronglock_btn_cancel, R.id.stronglock_btn_later, R.id.stronglock_btn_rate})
	public void onViewClicked(View view) {
		// A tap that AppLockHelper.isDoubleClick() flags is dropped entirely, so the dialog stays
		// open.
		if (AppLockHelper.isDoubleClick()) {
			return;
		}
		// Every button closes the dialog; "later" only dismisses it
		switch (view.getId()) {
			case R.id.stronglock_btn_cancel:
				if (listener != null) {
					listener.onCancelClicked();
				}
				break;
			case R.id.stronglock_btn_rate:
				if (listener != null) {
					listener.onRateClicked();
				}
				break;
			default:
				break;
		}
		dismiss();
	}
}
