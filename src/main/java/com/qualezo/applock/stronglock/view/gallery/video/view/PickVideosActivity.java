/*
 * onCreate links SelectVideosPresenter with a VaultMoveState whose result points back to the
 * presenter, sets up a grid whose column count comes from resources, and gives the album from the
 * intent to the presenter to title and show. showVideos refills the list the adapter shares, and
 * every pick or unpick updates presenter.selectedItems and the title. OK either shows a toast for
 * an empty selection or asks to confirm the move; hideEmptyState then reports success and finishes
 * with RESULT_OK. Going back with a selection asks before discarding it; with no selection it just
 * finishes.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.gallery.video.hub.SelectVideoAdapter;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;

import java.util.ArrayList;

import unnamed.AnimationRes;
import unnamed.AppUtils;
import unnamed.CancelAndFinishListener;
import unnamed.DismissDialogListener2;
import unnamed.GalleryAlbum;
import unnamed.GalleryMediaItem;
import unnamed.CancelDialogListener2;
import unnamed.MoveMediaFilesConfirmListener;
import unnamed.SelectVideosPresenter;
import unnamed.VaultMoveState;

/**
 * Lets the user pick videos from one album to move into the private vault; picks live in
 * presenter.selectedItems.
 */
public class PickVideosActivity extends MyBasicActivity implements SelectVideoAdapter.ItfSelectVideoListener,
		SelectVideosMvpView, ViewToolBar.ItfToolbarClickListener {

	@BindView(R.id.stronglock_rv_videos)
	RecyclerView rvVideos;
	@BindView(R.id.stronglock_view_root)
	View viewRoot;
	private AlertDialog dialog;
	private ViewToolBar toolBar;
	public SelectVideosPresenter presenter;
	/**
	 * The adapter holds this same list, so it must be changed in place and never reassigned.
	 */
	private ArrayList<GalleryMediaItem> videos;
	private SelectVideoAdapter adapter;
	private VaultMoveState albumPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_video);
		presenter = new SelectVideosPresenter();
		presenter.view = this;
		albumPresenter = new VaultMoveState(this);
		presenter.vaultManager = albumPresenter;
		presenter.vaultManager.result = presenter;
		// Must come before the toolbar and grid setup, which use the bound viewRoot and rvVideos.
		ButterKnife.bind(this);
		toolBar = new ViewToolBar(this, viewRoot);
		toolBar.listener = this;
		videos = new ArrayList<>();
		adapter = new SelectVideoAdapter(this, videos);
		adapter.listener = this;
		rvVideos.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.span_count_gallery)));
		rvVideos.setAdapter(adapter);
		// Show the album passed by the caller
		Intent intent = getIntent();
		VaultMoveState moveState = presenter.vaultManager;
		if (intent != null) {
			GalleryAlbum album = (GalleryAlbum) intent.getSerializableExtra("video_album");
			// With no album the grid stays empty and the title is not set.
			if (album != null) {
				moveState.albumName = album.name;
				moveState.result.showTitle(moveState.albumName);
				moveState.result.showAlbum(album);
			}
		}
	}

	@OnClick({R.id.stronglock_btn_ok})
	public void onClick(View view) {
		// Fades the tapped button before acting.
		view.startAnimation(AnimationRes.fadeAnimation);
		switch (view.getId()) {
			case R.id.stronglock_btn_ok:
				if (presenter.selectedItems.isEmpty()) {
					presenter.view.showEmptyState();
				} else {
					presenter.view.finishSelection();
				}
				break;
		}
	}

	@Override
	public void showVideos(ArrayList<GalleryMediaItem> videos) {
		this.videos.clear();
		this.videos.addAll(videos);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onVideoSelected(GalleryMediaItem file) {
		// file.selected is read as the item's new state: true adds it to the selection, false
		// removes it.
		if (file.selected) {
			presenter.selectedItems.add(file);
		} else {
			presenter.selectedItems.remove(file);
		}
		presenter.updateTitle();
	}

	@Override
	public void showMessage(String txt) {
		toolBar.setTitle(txt);
	}

	@Override
	public void finishSelection() {
		// Dismisses any open dialog first so only one is tracked.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.stronglock_title_move_in_media))
				.setMessage(getString(R.string.stronglock_msg_confirm_to_move_into_private_vault))
				.setPositiveButton(R.string.stronglock_yes, new MoveMediaFilesConfirmListener(this))
				.setNegativeButton(R.string.stronglock_no, CancelDialogListener2.instance)
				.setIcon(R.drawable.ic_lock)
				.setCancelable(false)
				.show();
	}

	public static void cancelMoveDialog(DialogInterface dialogInterface) {
		dialogInterface.cancel();
	}

	@Override
	public void showEmptyState() {
		AppUtils.showToast(getApplicationContext(), getString(R.string.stronglock_msg_please_choose_at_least_one));
	}

	@Override
	public void hideEmptyState() {
		// Shows the success toast, then returns RESULT_OK to the caller.
		AppUtils.showToastRes(R.string.stronglock_move_to_vault_successfully);
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onCheckPassed() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		// The positive button goes to CancelAndFinishListener, the negative one only dismisses.
		dialog = new AlertDialog.Builder(this)
				.setMessage(getString(R.string.stronglock_msg_discard_selected))
				.setPositiveButton(R.string.stronglock_action_ok, new CancelAndFinishListener(this))
				.setNegativeButton(R.string.stronglock_action_no, DismissDialogListener2.instance)
				.setCancelable(false)
				.show();
	}

	public static void cancelDiscardDialog(DialogInterface dialogInterface) {
		dialogInterface.cancel();
	}

	@Override
	public void onLeftClick() {
		onBackPressed();
	}

	@Override
	public void onRightClick() {
	}

	@Override
	public void onBackPressed() {
		// Ask before discarding a selection, otherwise just close
		if (!presenter.selectedItems.isEmpty()) {
			presenter.view.onCheckPassed();
			return;
		}
		// Finishes without setResult, so the caller gets the default RESULT_CANCELED.
		presenter.view.hideLoading();
	}

	@Override
	public void hideLoading() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		toolBar.listener = null;
		// Drops the listener references so callbacks stop reaching the destroyed activity.
		adapter.listener = null;
		presenter.detachView();
	}
}
