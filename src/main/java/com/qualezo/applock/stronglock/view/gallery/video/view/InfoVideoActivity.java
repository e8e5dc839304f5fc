/*
 * Plays one video from an album passed in the intent, under a toolbar, bottom tabs and a custom
 * controller overlay that hides itself through a 4000 ms timer. onCreate links the activity,
 * VideoDetailPresenter and MediaActionManager to each other, then gives the album and focus index
 * to the presenter through showVideoAt. showVideos is the call that loads a video into the
 * VideoView. Button taps go out through presenter.view, which is this activity, to share the video
 * or to open the move-out, delete or details dialogs. addVideo or removeVideo records a 2324
 * result, which is returned only when the user goes back. The playback position is stored in
 * mediaController.currentPosition across pause and resume.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.myview.MyMediaControllerView;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.utility.UtilsLib;

import java.util.Vector;

import unnamed.AppLockHelper;
import unnamed.AppUtils;
import unnamed.GalleryAlbum;
import unnamed.InfoVideoCancelClickListener;
import unnamed.InfoVideoCompletionListener;
import unnamed.InfoVideoCountDownTimer;
import unnamed.InfoVideoDeleteClickListener;
import unnamed.InfoVideoHideClickListener;
import unnamed.InfoVideoPreparedListener;
import unnamed.InfoVideoShowClickListener;
import unnamed.InfoVideoUnlockClickListener;
import unnamed.Logger;
import unnamed.MediaActionManager;
import unnamed.MediaControllerSeekListener;
import unnamed.GalleryMediaItem;
import unnamed.StringUtils;
import unnamed.VideoDetailPresenter;

public class InfoVideoActivity extends MyBasicActivity implements DetailVideoMvpView, MyMediaControllerView.ItfMediaControllerListener, ViewToolBar.ItfToolbarClickListener {

	@BindView(R.id.stronglock_media_controller)
	View mediaControllerLayout;
	@BindView(R.id.stronglock_video_view)
	VideoView videoView;
	@BindView(R.id.stronglock_view_root)
	View viewRoot;
	@BindView(R.id.stronglock_bottom_tabs)
	View viewBottomTabs;
	/**
	 * Public, and also returned by the static getPresenter, so code holding only the activity can
	 * reach it.
	 */
	public VideoDetailPresenter presenter;
	public GalleryMediaItem currentVideo;
	private MyMediaControllerView mediaController;
	private ViewToolBar toolBar;
	private MediaActionManager infoPresenter;
	private Vector<GalleryMediaItem> videoList;
	private CountDownTimer hideTimer;
	private AlertDialog dialog;
	/**
	 * Stays 0 (RESULT_CANCELED) until addVideo or removeVideo sets 2324; onBackPressed reads it.
	 */
	private int resultCode;
	private Intent resultIntent;

	public static VideoDetailPresenter getPresenter(InfoVideoActivity activity) {
		return activity.presenter;
	}

	public static MyMediaControllerView getMediaController(InfoVideoActivity activity) {
		return activity.mediaController;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_info);
		presenter = new VideoDetailPresenter();
		// The presenter and the action manager point at each other: the manager reports to the
		// presenter through callback, and the presenter drives this activity through view.
		presenter.view = this;
		infoPresenter = new MediaActionManager(this);
		presenter.mediaActions = infoPresenter;
		presenter.mediaActions.callback = presenter;
		// Must run before the toolbar and controller are built, because viewRoot and
		// mediaControllerLayout stay null until binding.
		ButterKnife.bind(this);
		toolBar = new ViewToolBar(this, viewRoot);
		toolBar.setBackground(R.drawable.gradient_violet_selector);
		toolBar.setRightVisibility(View.INVISIBLE);
		toolBar.listener = this;
		videoList = new Vector<>();
		mediaController = new MyMediaControllerView(this, mediaControllerLayout);
		mediaController.listener = this;
		mediaController.videoView = videoView;
		mediaController.mProgress.setOnSeekBarChangeListener(new MediaControllerSeekListener(mediaController));
		// Load the album passed by the caller and focus the requested video
		Intent intent = getIntent();
		MediaActionManager mediaActions = presenter.mediaActions;
		if (intent != null) {
			GalleryAlbum album = (GalleryAlbum) intent.getSerializableExtra("video_album");
			// A missing extra falls back to the first video.
			int indexFocus = intent.getIntExtra("indexFocus", 0);
			Logger.log("idFocus: " + indexFocus);
			// With no album nothing is loaded, and the screen stays blank.
			if (album != null && mediaActions.callback != null) {
				mediaActions.callback.showVideoAt(album, indexFocus);
			}
		}
	}

	@Override
	public void showVideos(Vector<GalleryMediaItem> list, int indexFocus) {
		if (videoList == null) {
			videoList = new Vector<>();
		}
		// The contents are replaced in place, and an indexFocus outside 0..size-1 makes Vector.get
		// throw.
		videoList.clear();
		videoList.addAll(list);
		currentVideo = videoList.get(indexFocus);
		toolBar.setTitle(currentVideo.thumbnailPath);
		// Stops the previous video before the path changes, so two sources never overlap.
		if (videoView != null && videoView.isPlaying()) {
			videoView.stopPlayback();
		}
		videoView.setVideoPath(currentVideo.uniqueId);
		videoView.start();
		// Resets the saved position so a later onResume does not seek the new video to the old
		// video's offset.
		mediaController.currentPosition = 0;
		videoView.setOnPreparedListener(new InfoVideoPreparedListener(this));
		videoView.setOnCompletionListener(new InfoVideoCompletionListener(this));
		startHideTimer();
	}

	@Override
	public void addVideo(GalleryMediaItem mediaFile) {
		// A new Intent each time, so only the most recent item's uniqueId is returned.
		resultIntent = new Intent();
		resultIntent.putExtra("REMOVE_MEDIA_URI", mediaFile.uniqueId);
		resultCode = 2324;
	}

	@Override
	public void removeVideo(GalleryMediaItem mediaFile) {
		resultIntent = new Intent();
		resultIntent.putExtra("REMOVE_MEDIA_URI", mediaFile.uniqueId);
		resultCode = 2324;
	}

	@Override
	public void showProgress() {
		// Closes with RESULT_OK directly, without going through onBackPressed, so any recorded
		// 2324 result is not sent.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void hideProgress() {
		// Returns early on a rapid repeat tap so the chooser does not open twice.
		if (AppLockHelper.isDoubleClick()) {
			return;
		}
		// Turns the file path into a provider content URI; FLAG_GRANT_READ_URI_PERMISSION lets the
		// receiving app read it.
		Uri uri = UtilsLib.getProviderUri(getContext(), currentVideo.uniqueId);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_STREAM, uri);
		share.setType("video/*");
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(share, getString(R.string.stronglock_title_share)));
	}

	@Override
	public void onCheckPassed() {
		// Dismisses any open dialog first so the field tracks only one dialog at a time.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new AlertDialog.Builder(this)
				.setTitle(getString(R.string.stronglock_title_delete))
				.setMessage(getString(R.string.stronglock_msg_confirm_delete_video_action))
				.setPositiveButton(getString(R.string.stronglock_action_delete), new InfoVideoDeleteClickListener(this))
				.setNegativeButton(getString(R.string.stronglock_action_cancel), InfoVideoShowClickListener.NO_OP)
				.setCancelable(false)
				.show();
	}

	public static void cancelDeleteDialog(DialogInterface dialogInterface) {
		dialogInterface.cancel();
	}

	@Override
	public void showEmptyView() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.stronglock_title_move_out))
				.setMessage(getString(R.string.stronglock_msg_confirm_move_out))
				.setPositiveButton(R.string.stronglock_yes, new InfoVideoUnlockClickListener(this))
				.setNegativeButton(R.string.stronglock_no, InfoVideoHideClickListener.NO_OP)
				.setCancelable(false)
				.show();
	}

	public static void cancelMoveOutDialog(DialogInterface dialogInterface) {
		dialogInterface.cancel();
	}

	@OnClick
	public void onClick(View view) {
		// presenter.view is this activity, so share goes to hideProgress, unlock to showEmptyView,
		// trash to onCheckPassed and detail to deleteVideo, which shows the info dialog. A tap on
		// the video area switches selection mode, which shows or hides the overlay.
		switch (view.getId()) {
			case R.id.stronglock_img_share:
				presenter.view.hideProgress();
				break;
			case R.id.stronglock_img_unlock:
				presenter.view.showEmptyView();
				break;
			case R.id.stronglock_img_trash:
				presenter.view.onCheckPassed();
				break;
			case R.id.stronglock_img_detail:
				presenter.view.deleteVideo(currentVideo);
				break;
			case R.id.stronglock_container_video_view:
				presenter.toggleSelectionMode();
				break;
		}
	}

	@Override
	public void deleteVideo(GalleryMediaItem mediaFile) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		// Builds the details text as the size label and formatted size, a newline, then the date
		// label and formatted dateAdded.
		String details = StringUtils.concat(getString(R.string.stronglock_info_photo_detail_1),
				AppUtils.formatFileSize(mediaFile.size), "\n" + getString(R.string.stronglock_info_photo_detail_2), AppUtils.formatDate(mediaFile.dateAdded));
		dialog = new AlertDialog.Builder(this)
				.setTitle(mediaFile.thumbnailPath)
				.setMessage(details)
				.setPositiveButton(R.string.stronglock_ok, new InfoVideoCancelClickListener(this))
				.show();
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
		// Returns the Intent with REMOVE_MEDIA_URI when a video was moved or removed; otherwise
		// returns the plain code, 0 by default.
		if (resultCode == 2324) {
			setResult(2324, resultIntent);
		} else {
			setResult(resultCode);
		}
		super.onBackPressed();
	}

	@Override
	public void setControlsVisible(boolean visible) {
		if (!visible) {
			cancelHideTimer();
		} else {
			startHideTimer();
		}
	}

	/**
	 * Cancels any running timer first so only one countdown is ever active. What happens when the
	 * 4000 ms finish is handled by InfoVideoCountDownTimer.
	 */
	private void startHideTimer() {
		cancelHideTimer();
		long time = 4000;
		hideTimer = new InfoVideoCountDownTimer(this, time, time);
		hideTimer.start();
	}

	private void cancelHideTimer() {
		if (hideTimer != null) {
			hideTimer.cancel();
			hideTimer = null;
		}
	}

	@Override
	public void setSelectionEnabled(boolean enabled) {
		// Selection enabled hides the tabs, controller and toolbar (GONE) and stops the timer.
		// Disabled shows them and restarts the 4 s countdown.
		AppLockHelper.setVisibility(enabled ? View.GONE : View.VISIBLE, viewBottomTabs, mediaControllerLayout, toolBar.toolbar);
		if (!enabled) {
			startHideTimer();
		} else {
			cancelHideTimer();
		}
	}

	@Override
	public void onPlayStateChanged(boolean mIsPlay) {
		if (mIsPlay && videoView != null) {
			videoView.start();
		} else if (!mIsPlay && videoView != null) {
			videoView.pause();
		}
	}

	@Override
	public void onSeekForward(int currentTime) {
		// Seek requests are ignored while the video is paused.
		if (videoView != null && videoView.isPlaying()) {
			videoView.seekTo(currentTime);
		}
	}

	@Override
	public void onSeekBackward(int currentTime) {
		if (videoView != null && videoView.isPlaying()) {
			videoView.seekTo(currentTime);
		}
	}

	@Override
	public void onNext() {
		// Move to the next video unless the last one is already shown
		if (presenter.selectedIndex < presenter.selectedItems.size() - 1) {
			presenter.selectedIndex++;
		}
		presenter.view.showVideos(presenter.selectedItems, presenter.selectedIndex);
	}

	@Override
	public void onPrevious() {
		presenter.selectPrevious();
	}

	@Override
	public void onControlsTouched() {
		cancelHideTimer();
		// Cancels the timer without restarting it, so the overlay stays visible until something
		// calls startHideTimer again.
		AppLockHelper.setVisibility(View.VISIBLE, viewBottomTabs, mediaControllerLayout, toolBar.toolbar);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//Get video position
		mediaController.currentPosition = videoView.getCurrentPosition();
		if (videoView.isPlaying()) {
			videoView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (videoView != null) {
			videoView.seekTo(mediaController.currentPosition);
			// Playback always restarts on resume, even if the user had paused it.
			videoView.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		toolBar.listener = null;
		cancelHideTimer();
		if (videoView != null && videoView.isPlaying()) {
			videoView.stopPlayback();
		}
		// Removes the pending progress updater from the seek bar so it stops running on a
		// destroyed screen.
		mediaController.mProgress.removeCallbacks(mediaController.progressUpdater);
		presenter.mediaActions.detachManagerView();
		presenter.detachView();
	}
}
