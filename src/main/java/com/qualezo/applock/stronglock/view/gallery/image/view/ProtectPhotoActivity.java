package com.qualezo.applock.stronglock.view.gallery.image.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.RootMediaActivity;
import com.qualezo.applock.stronglock.view.gallery.image.hub.GalleryMediaAdapter;
import com.qualezo.applock.stronglock.view.gallery.task.GetPhotoInDeviceTask;
import com.qualezo.applock.stronglock.view.myview.BlankContentView;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.utility.UtilsLib;

import java.util.ArrayList;

import unnamed.AppLockHelper;
import unnamed.AppUtils;
import unnamed.DeviceMediaListener;
import unnamed.GalleryAlbum;
import unnamed.GalleryDeviceState;
import unnamed.Logger;
import unnamed.PermissionRequest;
import unnamed.PrivatePhotoPresenter;
import unnamed.ProtectPhotoBackListener;
import unnamed.ProtectPhotoBannerRunnable;
import unnamed.ProtectPhotoDialogDismissListener;
import unnamed.ProtectPhotoEmptyViewRunnable;
import unnamed.ProtectPhotoOpenTreeListener;

/**
 * Lists the private photo albums; tapping one opens DetailAlbumAllActivity for it, and the add
 * button opens the device's photo albums to move more photos in.
 */
public class ProtectPhotoActivity extends RootMediaActivity implements GalleryMediaAdapter.ItfGalleryPhotoListener,
        PrivatePhotoMvpView {

    @BindView(R.id.stronglock_rv_vault)
    EmptyRecyclerView rvPhotoVault;
    @BindView(R.id.stronglock_empty_view)
    public BlankContentView emptyView;
    @BindView(R.id.stronglock_activity_private_photo)
    View viewRoot;
    @BindView(R.id.stronglock_view_banner_ads_bottom)
    public FrameLayout viewBannerAdsBottom;
    public PrivatePhotoPresenter presenter;
    private GalleryMediaAdapter adapter;
    private ArrayList<GalleryAlbum> albums;
    private GalleryDeviceState albumRepository;
    private ViewToolBar toolBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stronglock_activity_protect_photo);
        // The presenter and album loader are linked both ways before anything can report results.
        presenter = new PrivatePhotoPresenter(this);
        presenter.view = this;
        albumRepository = new GalleryDeviceState(this);
        presenter.albumRepository = albumRepository;
        presenter.albumRepository.results = presenter;
        // Posted so the banner code runs after onCreate returns, by which time binding has set
        // viewBannerAdsBottom.
        new Handler().post(new ProtectPhotoBannerRunnable(this));
        ButterKnife.bind(this);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setTitle(getString(R.string.stronglock_title_private_photo));
        toolBar.setRightVisibility(View.INVISIBLE);
        // The toolbar's left icon goes back through its own click handler.
        viewRoot.findViewById(R.id.stronglock_img_left).setOnClickListener(new ProtectPhotoBackListener(this));
        albums = new ArrayList<>();
        adapter = new GalleryMediaAdapter(this, albums);
        adapter.listener = this;
        rvPhotoVault.setAdapter(adapter);
        rvPhotoVault.setEmptyView(emptyView);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stronglock_btn_add:
                // A quick second tap is ignored, so the albums screen opens once.
                if (!AppLockHelper.isDoubleClick()) {
                    Intent intent = new Intent(this, GallAllActivity.class);
                    intent.putExtra("TYPE", "GET_GALLERY_PHOTO");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Storage access is requested on every resume, so the albums reload each time the screen
     * returns, e.g. after photos were moved in or out.
     */
    @Override
    public void onResume() {
        super.onResume();
        new PermissionRequest(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        // Nothing can be listed without storage access, so the screen closes.
                        UtilsLib.showToast(this, R.string.stronglock_msg_alert_not_grant_storage_permissions);
                        finish();
                        return;
                    }
                    // Any earlier load is cancelled first, so only one task reports.
                    GalleryDeviceState repository = presenter.albumRepository;
                    repository.cancelTask();
                    repository.deviceTask = new GetPhotoInDeviceTask("GET_PRIVATE_PHOTO", repository.context);
                    repository.deviceTask.listener = new DeviceMediaListener(repository);
                    repository.deviceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    // Moving photos out to an SD card needs access to it, which is asked for once a
                    // card is present.
                    if (Build.VERSION.SDK_INT > 21 && AppUtils.hasExternalSdCard(this) && !AppUtils.hasSdCardPermission(this)) {
                        dismissDialog();
                        dialog = new AlertDialog.Builder(this)
                                .setTitle(R.string.stronglock_title_notice)
                                .setMessage(R.string.stronglock_grant_access_sdcard_permission)
                                .setNegativeButton(getString(R.string.stronglock_action_no_thank), ProtectPhotoDialogDismissListener.INSTANCE)
                                .setPositiveButton(getString(R.string.stronglock_action_yes), new ProtectPhotoOpenTreeListener(this))
                                .setCancelable(false)
                                .show();
                    }
                }, error -> Logger.report(error));
    }

    public static void cancelDialog(DialogInterface dialogInterface) {
        dialogInterface.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 113 is the SD card folder picker opened by ProtectPhotoOpenTreeListener.
        if (requestCode == 113) {
            AppUtils.onSdCardPermissionResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void showPhotos(ArrayList<GalleryAlbum> albums) {
        this.albums.clear();
        this.albums.addAll(albums);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        // The list is emptied and refreshed before the posted runnable runs.
        albums.clear();
        adapter.notifyDataSetChanged();
        new Handler().post(new ProtectPhotoEmptyViewRunnable(this));
        // Places a quoted plus sign between the two strings, pointing to the add button.
        emptyView.setTextBottom(getString(R.string.stronglock_title_no_photo_yet_1) + " \"+\" " + getString(R.string.stronglock_title_no_media_yet_2));
    }

    @Override
    public void onAlbumClick(GalleryAlbum album) {
        Intent intent = new Intent(this, DetailAlbumAllActivity.class);
        // "photo_album" is the key the album screen reads.
        intent.putExtra("photo_album", album);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.listener = null;
        // The loading task is cancelled before detaching so it does not report into a detached
        // presenter.
        presenter.albumRepository.cancelTask();
        presenter.detachView();
    }
}
