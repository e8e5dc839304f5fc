/*
 * Shows the vault's video albums in an EmptyRecyclerView that switches to a blank content view
 * when empty. onCreate links PrivateVideoPresenter with a VideoAlbumLoader whose albumResult
 * points back to the presenter, then sets up the toolbar and adapter. Each onResume requests
 * storage permission and passes the result to StoragePermissionConsumer, logging errors through
 * Logger. Tapping an album opens AlbumVideoActivity for it; the add button opens GallVideoActivity
 * when the presenter allows it. onDestroy cancels the loader task and detaches the presenter.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.RootMediaActivity;
import com.qualezo.applock.stronglock.view.gallery.video.hub.GalleryVideoAdapter;
import com.qualezo.applock.stronglock.view.myview.BlankContentView;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;

import java.util.ArrayList;

import unnamed.Logger;
import unnamed.GalleryAlbum;
import unnamed.PermissionRequest;
import unnamed.PrivateVideoPresenter;
import unnamed.ProtectVideoEmptyViewRunnable;
import unnamed.ShowBottomBannerAdRunnable;
import unnamed.StoragePermissionConsumer;
import unnamed.VideoAlbumLoader;

public class ProtectVideoActivity extends RootMediaActivity implements GalleryVideoAdapter.ItfGalleryVideoListener,
		PrivateVideoMvpView, ViewToolBar.ItfToolbarClickListener {

	@BindView(R.id.stronglock_rv_vault)
	EmptyRecyclerView rvPhotoVault;
	@BindView(R.id.stronglock_empty_view)
	public BlankContentView emptyView;
	@BindView(R.id.stronglock_activity_private_video)
	View viewRoot;
	@BindView(R.id.stronglock_view_banner_ads_bottom)
	public FrameLayout viewBannerAdsBottom;
	public PrivateVideoPresenter presenter;
	private GalleryVideoAdapter adapter;
	/**
	 * Shared with the adapter, so updates clear and refill it in place.
	 */
	private ArrayList<GalleryAlbum> albums;
	private VideoAlbumLoader vaultPresenter;
	private ViewToolBar toolBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protect_video);
		presenter = new PrivateVideoPresenter(this);
		presenter.view = this;
		vaultPresenter = new VideoAlbumLoader(this);
		presenter.mediaManager = vaultPresenter;
		presenter.mediaManager.albumResult = presenter;
		// Posted to the main looper, so the banner code runs after onCreate returns and after the
		// views below are bound.
		new Handler().post(new ShowBottomBannerAdRunnable(this));
		ButterKnife.bind(this);
		toolBar = new ViewToolBar(this, viewRoot);
		toolBar.listener = this;
		toolBar.setTitle(getString(R.string.stronglock_title_private_video));
		toolBar.setRightVisibility(View.INVISIBLE);
		albums = new ArrayList<>();
		adapter = new GalleryVideoAdapter(this, albums);
		adapter.listener = this;
		rvPhotoVault.setAdapter(adapter);
		// The list view shows emptyView by itself whenever the adapter has no items.
		rvPhotoVault.setEmptyView(emptyView);
	}

	@OnClick
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.stronglock_btn_add:
				// The gallery opens only if the presenter's check passes.
				if (presenter.canOpenGallery()) {
					presenter.view.openGallery();
				}
				break;
		}
	}

	@Override
	public void onLeftClick() {
		onBackPressed();
	}

	@Override
	public void onRightClick() {
	}

	@Override
	public void openGallery() {
		launchActivity(GallVideoActivity.class);
	}

	@Override
	public void showAlbums(ArrayList<GalleryAlbum> albums) {
		this.albums.clear();
		this.albums.addAll(albums);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showEmptyState() {
		albums.clear();
		adapter.notifyDataSetChanged();
		// Clears the list, queues ProtectVideoEmptyViewRunnable, and sets the hint text with a
		// quoted "+" between the two message parts.
		new Handler().post(new ProtectVideoEmptyViewRunnable(this));
		emptyView.setTextBottom(getString(R.string.stronglock_title_no_video_yet_1) + " \"+\" " + getString(R.string.stronglock_title_no_media_yet_2));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requested on every resume, so revoking storage permission while away is detected on
		// return.
		new PermissionRequest(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new StoragePermissionConsumer(this),
						error -> Logger.report(error));
	}

	@Override
	public void onVideoClick(GalleryAlbum album) {
		Intent intent = new Intent(this, AlbumVideoActivity.class);
		// Same extra key that InfoVideoActivity and PickVideosActivity read their album from.
		intent.putExtra("video_album", album);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter.listener = null;
		toolBar.listener = null;
		// Stops any album loading still running so its result does not arrive after destruction.
		presenter.mediaManager.cancelTask();
		presenter.detachView();
	}
}
