/*
 * Lists gallery albums so the user can open one in PickMediaItemActivity. onCreate links a
 * GalleryMediaPresenter and a GalleryMediaState to each other, reads the media type from the TYPE
 * extra and sets up the album grid with an empty view. Each onResume asks for storage permission.
 * When it is granted, a GalleryLoadTask for that type starts and, on newer Android with an SD card
 * lacking access, a dialog offers to request it; when it is refused, the screen closes. A pick
 * that ends with RESULT_OK closes this screen as well.
 */
package com.qualezo.applock.stronglock.view.gallery.image.view;

import android.app.Activity;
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
import com.qualezo.applock.stronglock.view.baseview.RootMediaActivity;
import com.qualezo.applock.stronglock.view.gallery.image.hub.GalleryMediaAdapter;
import com.qualezo.applock.stronglock.view.myview.BlankContentView;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.utility.UtilsLib;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.GalleryAlbum;
import unnamed.GallBannerRunnable;
import unnamed.GallCancelListener;
import unnamed.GallOpenTreeListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryMediaPresenter;
import unnamed.GalleryMediaState;
import unnamed.PermissionRequest;

public class GallAllActivity extends RootMediaActivity implements GalleryMediaAdapter.ItfGalleryPhotoListener,
    GalleryMediaMvpView, ViewToolBar.ItfToolbarClickListener {
  @BindView(R.id.stronglock_rv_gallery)
  EmptyRecyclerView rvGallery;
  @BindView(R.id.stronglock_view_root)
  public View           viewRoot;
  @BindView(R.id.stronglock_view_banner_ads_bottom)
  public FrameLayout    viewBannerAdsBottom;
  @BindView(R.id.stronglock_empty_view)
  public BlankContentView emptyView;

  private GalleryMediaPresenter presenter;
  private GalleryMediaState dataSource;
  public   GalleryMediaAdapter adapter;
  /**
   * List given to the adapter in onCreate.
   */
  public ArrayList<GalleryAlbum> albums;
  /**
   * Holds the list last passed to showAlbums, or a fresh empty list after resetAlbums; it is a
   * separate field from albums, the adapter's list.
   */
  public ArrayList<GalleryAlbum> loadedAlbums;

  /**
   * Media type from the TYPE extra, passed as the single argument to GalleryLoadTask; null if the
   * extra is absent.
   */
  private String        mediaType;
  private ViewToolBar toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_gall_photo);
    this.presenter = new GalleryMediaPresenter();
    this.presenter.view = this;
    this.dataSource = new GalleryMediaState(this);
    GalleryMediaPresenter currentPresenter = this.presenter;
    // The presenter must exist before this link is made, because the state is given its presenter
    // back through the same reference.
    currentPresenter.dataSource = this.dataSource;
    currentPresenter.dataSource.presenter = currentPresenter;
    this.mediaType = this.getIntent().getStringExtra("TYPE");
    ButterKnife.bind(this);
    this.toolbar = new ViewToolBar(this, this.viewRoot);
    this.toolbar.listener = this;
    this.toolbar.setTitle(this.getString(R.string.stronglock_title_gallery));
    this.albums = new ArrayList();
    this.adapter = new GalleryMediaAdapter(this, this.albums);
    this.adapter.listener = this;
    this.rvGallery.setAdapter(this.adapter);
    this.rvGallery.setEmptyView(this.emptyView);
    (new Handler()).post(new GallBannerRunnable(this));
  }

  @Override
  protected void onResume() {
    // The permission request and album load run on every resume, so they repeat each time the
    // screen comes back, including after the pick screen or a permission dialog.
    super.onResume();
    (new PermissionRequest(this)).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe((Consumer<Boolean>) granted -> {
      if (granted) {
        // Storage is initialised before the load task is started.
        AppUtils.initStorage(GallAllActivity.this);
        new GalleryLoadTask(presenter, GallAllActivity.this).execute(new String[]{mediaType});
        // Ask for SD card access when a card is present but not yet granted
        if (Build.VERSION.SDK_INT > 21 && AppUtils.hasExternalSdCard(GallAllActivity.this) &&
          !AppUtils.hasSdCardPermission(GallAllActivity.this)) {
          // The base dismissDialog is called before a new dialog replaces the dialog field.
          GallAllActivity.this.dismissDialog();
          GallAllActivity.this.dialog = (new AlertDialog.Builder(GallAllActivity.this)).setTitle(R.string.stronglock_title_notice).setMessage(R.string.stronglock_grant_access_sdcard_permission).setNegativeButton(GallAllActivity.this.getString(R.string.stronglock_action_no_thank), GallCancelListener.cancelListener).setPositiveButton(GallAllActivity.this.getString(R.string.stronglock_action_yes), new GallOpenTreeListener(GallAllActivity.this)).setCancelable(false).show();
        }
      } else {
        // Refusal ends the screen after a toast, since loading only happens on grant.
        UtilsLib.showToast(GallAllActivity.this, R.string.stronglock_msg_alert_not_grant_storage_permissions);
        GallAllActivity.this.finish();
      }
    }, (Consumer<Throwable>) error -> Logger.logError(error.getMessage()));
  }

  public static final void cancelDialog(DialogInterface dialogInterface) {
    dialogInterface.cancel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Adapter and toolbar listeners are cleared before the presenter detaches its view.
    this.adapter.listener = null;
    this.toolbar.listener = null;
    this.presenter.detachView();
  }

  @Override
  public final void onLeftClick() {
    this.onBackPressed();
  }

  @Override
  public final void onRightClick() {}

  @Override
  public void onAlbumClick(GalleryAlbum galleryAlbum) {
    Intent intent = new Intent(GallAllActivity.this, PickMediaItemActivity.class);
    intent.putExtra("photo_album", galleryAlbum);
    startActivityForResult(intent, 9999);
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 113 is forwarded with its result to AppUtils.onSdCardPermissionResult; other codes, and
    // 9999 without RESULT_OK, are ignored.
    if (requestCode == 9999 && resultCode == Activity.RESULT_OK) finish();
    else if (requestCode == 113) {
        AppUtils.onSdCardPermissionResult(this, requestCode, resultCode, data);
      }
  }

  @Override
  public final void resetAlbums() {
    this.loadedAlbums = new ArrayList();
  }

  @Override
  public final void showAlbums(ArrayList<GalleryAlbum> galleryList) {
    // Keeps the given reference as is; no copy is made.
    this.loadedAlbums = galleryList;
  }
}
