/*
 * Lists the device's video albums so the user can pick one to move videos from. onCreate wires a
 * GalleryVideoPresenter and a VideoLoaderHolder to each other and to this activity, then sets up
 * the toolbar and album list. Each onResume asks for storage permission; if it is granted, the
 * device video task restarts on the holder, and if it is denied, the screen closes. Tapping an
 * album opens PickVideosActivity, and an OK result from it closes this screen as well.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.gallery.task.GetVideoInDeviceTask;
import com.qualezo.applock.stronglock.view.gallery.video.hub.GalleryVideoAdapter;
import com.qualezo.applock.stronglock.view.gallery.video.hub.GalleryVideoAdapter.ItfGalleryVideoListener;
import com.qualezo.applock.stronglock.view.myview.BlankContentView;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar.ItfToolbarClickListener;
import com.utility.UtilsLib;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.GalleryAlbum;
import unnamed.GallVideoEmptyViewRunnable;
import unnamed.GallVideoBannerRunnable;
import unnamed.GallVideoNoOpClickListener;
import unnamed.GallVideoOpenTreeClickListener;
import unnamed.GalleryVideoPresenter;
import unnamed.PermissionRequest;
import unnamed.VideoLoaderHolder;
import unnamed.VideoLoaderListener;

public class GallVideoActivity extends MyBasicActivity implements ItfGalleryVideoListener, GalleryVideoMvpView, ItfToolbarClickListener {

    @BindView(R.id.stronglock_view_root)    View                viewRoot;
    private ViewToolBar toolbar;
    @BindView(R.id.stronglock_view_banner_ads_bottom) public FrameLayout viewBannerAdsBottom;
    @BindView(R.id.stronglock_empty_view)   public BlankContentView emptyView;
    @BindView(R.id.stronglock_rv_gallery)   EmptyRecyclerView   rvGallery;
    /**
     * The same list instance as the adapter's; showVideos and onCheckPassed change it in place.
     */
    private ArrayList<GalleryAlbum> videos;
    private GalleryVideoAdapter     adapter;
    private VideoLoaderHolder       model;
    private GalleryVideoPresenter   presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gall_video);

        /**********************************************************************************************
         *                   MVP
         * view attach XML layout
         * presenter process logic and model
         * model manage data
         *********************************************************************************************/
        presenter = new GalleryVideoPresenter();
        // The presenter and holder point at each other, and the holder reports back to the
        // presenter as albumResult.
        presenter.view = this;
        model = new VideoLoaderHolder(this);
        presenter.mediaManager = model;
        presenter.mediaManager.albumResult = presenter;

        ButterKnife.bind(this);

        /* config Toolbar */
        toolbar = new ViewToolBar(this, viewRoot);
        toolbar.listener = this;
        toolbar.setTitle(getString(R.string.stronglock_title_gallery));

        /* config Recycler view */
        videos = new ArrayList<>();
        adapter = new GalleryVideoAdapter(this, videos);
        adapter.listener = this;
        rvGallery.setAdapter(adapter);
        rvGallery.setEmptyView(emptyView);

        // The runnable is posted to this thread's looper, so it runs after onCreate has returned.
        new Handler().post(new GallVideoBannerRunnable(this));
    }

	
	@Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so each return to this screen repeats the request and, when
        // permission is granted, reloads the albums.
        new PermissionRequest(this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
            if (granted) {
                // restart loading the device video albums
                VideoLoaderHolder mediaManager = presenter.mediaManager;
                // The previous task is cancelled before the holder's task field is replaced by a
                // new GetVideoInDeviceTask tagged GET_GALLERY_VIDEO, whose listener reports back
                // to the holder.
                mediaManager.cancelTask();
                mediaManager.task = new GetVideoInDeviceTask("GET_GALLERY_VIDEO", mediaManager.context);
                mediaManager.task.listener = new VideoLoaderListener(mediaManager);
                mediaManager.task.execute();
                // On API levels above Lollipop, with an SD card present but no SD permission yet,
                // any earlier dialog is dismissed and a notice offers to open the access request.
                // The load started above keeps running either way.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
                        && AppUtils.hasSdCard(getContext())) {
                    if (!AppUtils.hasSdCardPermission(this)) {
                        dismissDialog();
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(this)
                                        .setTitle(R.string.stronglock_title_notice)
                                        .setMessage(R.string.stronglock_grant_access_sdcard_permission)
                                        .setNegativeButton(getString(R.string.stronglock_action_no_thank), GallVideoNoOpClickListener.NO_OP)
                                        .setPositiveButton(getString(R.string.stronglock_action_yes), new GallVideoOpenTreeClickListener(this))
                                        .setCancelable(false);
                        dialog = builder.show();
                    }
                    return;
                }
            } else {
                // If permission is denied, the screen shows a toast and closes.
                UtilsLib.showToast(this, R.string.stronglock_msg_alert_not_grant_storage_permissions);
                finish();
            }
                }, error -> Logger.logError(error.getMessage()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 9876 is the album picker started in onVideoClick, and its OK result closes this
        // screen too. Request 113 is passed to AppUtils, which handles the SD card access result.
        if (requestCode == 9876 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 113) {
            AppUtils.handleSdCardPermissionResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.listener = null;
        toolbar.listener = null;
        // Stops the holder's load before the presenter detaches from this view.
        presenter.mediaManager.cancelTask();
        presenter.detachView();
    }

    /**
     * Static helper that cancels the given dialog.
     */
    public static final void cancelDialog(DialogInterface dialog) {
        dialog.cancel();
    }

    /************************************************************************************************
     *                                   OVERRIDE
     ***********************************************************************************************/
    @Override
    public final void onRightClick() {

    }

    @Override public final void onLeftClick() {
        onBackPressed();
    }

    @Override public final void onVideoClick(GalleryAlbum album) {
        Intent  intent  = new Intent(this, PickVideosActivity.class);
        intent.putExtra("video_album", album);
        startActivityForResult(intent, 9876);
    }

    @Override
    public final void showVideos(ArrayList<GalleryAlbum> imageAlbums) {
        videos.clear();
        videos.addAll(imageAlbums);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCheckPassed() {
        // Clears the album list, redraws it, and posts GallVideoEmptyViewRunnable to run after
        // this call returns.
        videos.clear();
        adapter.notifyDataSetChanged();
        new Handler().post(new GallVideoEmptyViewRunnable(this));
    }
}
