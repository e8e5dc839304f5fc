/*
 * Shows one video album from the vault and lets the user select videos to delete or move out.
 * onCreate wires a VaultVideoAlbumPresenter and a VaultMediaTaskHolder to each other and to this
 * activity. It then hands the album passed under the "video_album" extra to the presenter through
 * the holder's albumResult. Taps, toolbar buttons and adapter callbacks change the presenter's
 * selectedItems and selectionMode, and presenter.view, which is this activity, shows the outcome.
 * All confirmation dialogs share the dialog6 slot. onDestroy cancels the holder's delete and
 * unlock tasks before detaching the presenter.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.gallery.video.hub.DetailVideoInVaultAdapter;
import com.qualezo.applock.stronglock.view.gallery.video.hub.DetailVideoInVaultAdapter.ItfDetailVideoInVaultListener;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar.ItfToolbarClickListener;

import java.util.ArrayList;

import unnamed.AlbumVideoBannerRunnable;
import unnamed.AlbumVideoCancelClickListener;
import unnamed.AlbumVideoCloseClickListener;
import unnamed.AlbumVideoDeleteClickListener;
import unnamed.AlbumVideoDismissClickListener;
import unnamed.AlbumVideoFinishClickListener;
import unnamed.AlbumVideoUnlockClickListener;
import unnamed.AnimationRes;
import unnamed.GalleryAlbum;
import unnamed.GalleryMediaItem;
import unnamed.Logger;
import unnamed.VaultMediaTaskHolder;
import unnamed.VaultVideoAlbumPresenter;

/**
 * Video album in vault
 */

public class AlbumVideoActivity extends MyBasicActivity
  implements ItfDetailVideoInVaultListener, DetailAlbumVideoInVaultMvpView, ItfToolbarClickListener {

  @BindView(R.id.stronglock_view_root) View viewRoot;
  @BindView(R.id.stronglock_rv_videos) RecyclerView rvVideos;
  @BindView(R.id.stronglock_contaner_banner_ads) View contanerBannerAds;
  @BindView(R.id.stronglock_view_banner_ads) public FrameLayout viewBannerAds;
  @BindView(R.id.stronglock_bottom_tabs) View bottomTabs;


  private VaultVideoAlbumPresenter presenter;
  /**
   * The same list instance is given to the adapter in onCreate, and showVideos refills it in place
   * so the adapter sees the change.
   */
  private ArrayList<GalleryMediaItem> videos;
  private DetailVideoInVaultAdapter adapter;
  private VaultMediaTaskHolder model;

  /**
   * This single slot holds the move-out, discard and delete dialogs, and each builder dismisses
   * the one showing before storing its own.
   */
  private AlertDialog dialog6;
  private ViewToolBar toolbar;

  /**
   * Static accessor for the private presenter of the given activity.
   */
  public static VaultVideoAlbumPresenter getPresenter(AlbumVideoActivity activity) {
    return activity.presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_album_video);

    // The three objects point at each other: the presenter points to this view and to the holder,
    // and the holder points back to the presenter as albumResult, so results from the holder reach
    // the presenter.
    presenter = new VaultVideoAlbumPresenter();
    presenter.view = this;
    model     = new VaultMediaTaskHolder(this);
    presenter.vaultTask = model;
    model.albumResult = presenter;

    // Binding must run before the toolbar and recycler setup below, because both read bound views
    // such as viewRoot and rvVideos.
    ButterKnife.bind(this);

    /* config Toolbar */
    toolbar = new ViewToolBar(this, viewRoot);
    toolbar.listener = this;
    toolbar.setRightVisibility(View.VISIBLE);

    /* config Recycler view */
    videos = new ArrayList<>();
    adapter = new DetailVideoInVaultAdapter(this, videos);
    adapter.listener = this;
    rvVideos.setAdapter(adapter);

    // start loading
    presenter.view.loadVideos();

    // When presenter.selectionMode is true, the normal toolbar shows and adapter.selectionMode is
    // false, so the two flags run opposite; onRightClick flips the presenter's flag.
    presenter.selectionMode = true;
    presenter.view.showNormalToolbar();

    Intent intent = getIntent();
    if (intent != null) {
      VaultMediaTaskHolder model = presenter.vaultTask;
      GalleryAlbum folder = (GalleryAlbum) intent.getSerializableExtra("video_album");
      // albumResult is the presenter set above, so the album and its name go to the presenter; if
      // the intent has no "video_album" extra, nothing is loaded into the presenter here.
      if (folder != null && model.albumResult != null) {
        model.albumResult.showAlbum(folder);
        model.albumResult.showTitle(folder.name);
      }
    }
  }

  @SuppressWarnings("WeakerAccess")
  @OnClick({R.id.stronglock_img_trash, R.id.stronglock_img_unlock, R.id.stronglock_img_select_all})
  public void onClick(View view) {
    view.startAnimation(AnimationRes.fadeAnimation);
    switch (view.getId()) {
      case R.id.stronglock_img_trash:
        // Delete and move-out both need at least one selected video; with none selected, the user
        // only gets a toast.
        if (presenter.selectedItems.isEmpty()) {
          presenter.view.showSelectAtLeastOne();
          return;
        }
        presenter.view.showDeleteDialog();
        return;
      case R.id.stronglock_img_unlock:
        if (presenter.selectedItems.isEmpty()) {
          presenter.view.showSelectAtLeastOne();
          return;
        }
        presenter.view.onCheckPassed();
        return;
      case R.id.stronglock_img_select_all:
        // Flips select-all, so a first tap selects every video and a second tap clears them; the
        // adapter's applySelectAll applies the new flag.
        adapter.selectAll = !adapter.selectAll;
        adapter.applySelectAll();
        return;
    }
  }

  @Override
  public final void onCheckPassed() {
    // Dismissing first keeps at most one of this screen's dialogs on screen at a time.
    if (dialog6 != null && dialog6.isShowing()) {
      dialog6.dismiss();
      dialog6 = null;
    }

    // The dialog is not cancelable, so the user must answer yes or no; both button handlers
    // receive this activity.
    AlertDialog.Builder builder = new AlertDialog
      .Builder(this)
      .setTitle(getString(R.string.stronglock_title_move_out))
      .setMessage(getString(R.string.stronglock_msg_confirm_move_out))
      .setPositiveButton(R.string.stronglock_yes, new AlbumVideoUnlockClickListener(this))
      .setNegativeButton(R.string.stronglock_no, new AlbumVideoCancelClickListener(this))
      .setCancelable(false);

    dialog6 = builder.show();
  }

  @Override
  public final void showDiscardDialog() {
    if (dialog6 != null && dialog6.isShowing()) {
      dialog6.dismiss();
      dialog6 = null;
    }

    // onBackPressed shows this dialog while videos are selected; the OK and No handlers receive
    // this activity.
    AlertDialog.Builder builder = new AlertDialog
      .Builder(this)
      .setMessage(getString(R.string.stronglock_msg_discard_selected))
      .setPositiveButton(R.string.stronglock_action_ok, new AlbumVideoFinishClickListener(this))
      .setNegativeButton(R.string.stronglock_action_no, new AlbumVideoCloseClickListener(this))
      .setCancelable(false);

    dialog6 = builder.show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Listeners are cleared so the adapter and toolbar no longer hold a callback into this
    // finished activity.
    adapter.listener = null;
    toolbar.listener = null;
    if (dialog6 != null) {
      dialog6.dismiss();
      dialog6 = null;
    }
    VaultMediaTaskHolder model = presenter.vaultTask;
    // Each pending task is cancelled with interruption allowed and then removed from the holder
    // before the presenter detaches.
    if (model.deleteTask != null) {
      model.deleteTask.cancel(true);
      model.deleteTask = null;
    }
    if (model.unlockTask != null) {
      model.unlockTask.cancel(true);
      model.unlockTask = null;
    }
    presenter.detachView();
  }

  /*****************************************************************************
   *                               OVERRIDE FUNCTION
   *****************************************************************************/
  @Override
  public final void loadVideos() {
    // The runnable is posted to this thread's looper, so it runs after onCreate has returned.
    new Handler().post(new AlbumVideoBannerRunnable(this));
  }

  @Override
  public final void showVideos(ArrayList<GalleryMediaItem> videos) {
    // The contents are replaced rather than the list itself, because the adapter holds this
    // instance.
    this.videos.clear();
    this.videos.addAll(videos);
    adapter.notifyDataSetChanged();
  }

  @Override
  public final void closeScreen() {
    finish();
  }


  @Override
  public final void showTitle(String title) {
    toolbar.setTitle(title);
  }

  @Override
  public final void onLeftClick() {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // ask before leaving while items are selected
    if (!presenter.selectedItems.isEmpty()) {
      presenter.view.showDiscardDialog();
      return;
    }
    presenter.view.closeScreen();
  }

  @Override
  public final void onRightClick() {
    // Select-all is cleared on every mode switch, so a select-all state never carries over into
    // the other mode.
    adapter.selectAll = false;
    adapter.applySelectAll();
    presenter.selectionMode = !presenter.selectionMode;
    if (presenter.selectionMode) {
      presenter.view.showNormalToolbar();
    } else {
      presenter.view.showSelectToolbar();
    }
  }

  @Override
  public final void showNormalToolbar() {
    toolbar.setRightImage(R.drawable.ic_edit_white_large);
    contanerBannerAds.setVisibility(View.VISIBLE);
    bottomTabs.setVisibility(View.GONE);
    adapter.selectionMode = false;
    adapter.notifyDataSetChanged();
  }

  @Override
  public final void showSelectAtLeastOne() {
    showToast(R.string.stronglock_msg_please_choose_at_least_one);
  }

  @Override
  public final void showDeleteDialog() {
    if (dialog6 != null && dialog6.isShowing()) {
      dialog6.dismiss();
      dialog6 = null;
    }

    AlertDialog.Builder builder = new AlertDialog
      .Builder(this)
      .setTitle(getString(R.string.stronglock_title_delete))
      .setMessage(getString(R.string.stronglock_msg_confirm_delete_video_action))
      .setPositiveButton(getString(R.string.stronglock_action_delete), new AlbumVideoDeleteClickListener(this))
      .setNegativeButton(getString(R.string.stronglock_action_cancel), new AlbumVideoDismissClickListener(this))
      .setCancelable(false);

    dialog6 = builder.show();
  }

  @Override
  public final void showSelectToolbar() {
    // Select mode swaps the edit icon for done, hides the banner container and slides the bottom
    // tabs in from the top; showNormalToolbar reverses each of these.
    toolbar.setRightImage(R.drawable.ic_done_white);
    contanerBannerAds.setVisibility(View.GONE);
    bottomTabs.setVisibility(View.VISIBLE);
    AnimationRes.showFromTop(this, bottomTabs);

    adapter.selectionMode = true;
    adapter.notifyDataSetChanged();
  }

  @Override public final void onItemClick(GalleryMediaItem itemClicked) {
    if (itemClicked != null) {
      // Finds the clicked video's position in the presenter's album by uniqueId, not by adapter
      // position. For example, with ids a, b and c and b clicked, index 1 opens. A null item or an
      // id with no match opens nothing.
      for (int index = 0; index < presenter.album.getItems().size(); index++) {
        if (itemClicked.uniqueId.equals(((GalleryMediaItem) presenter.album.getItems().get(index)).uniqueId)) {
          presenter.view.openVideoInfo(index, presenter.album);
          return;
        }
      }
    }
  }

  @Override public final void onItemSelectionChanged(GalleryMediaItem selected) {
    // Selection state lives in the presenter; the adapter only reports the change.
    presenter.toggleItemSelection(selected);
  }


  @Override
  public final void openVideoInfo(int currentIndex, GalleryAlbum folderVideo) {
    // Request code 1234 is matched in onActivityResult.
    Intent intent = new Intent(this, InfoVideoActivity.class);
    intent.putExtra("indexFocus", currentIndex);
    intent.putExtra("video_album", folderVideo);
    startActivityForResult(intent, 1234);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1234) {
      // RESULT_OK from the info screen closes this album as well, while result code 2324 instead
      // removes one video from the album.
      if (resultCode == RESULT_OK) {
        finish();
      } else if (resultCode == 2324) {
        String uri = data.getStringExtra("REMOVE_MEDIA_URI");
        Logger.debug("removeVideoAndRefreshView: " + uri);
        int removeIndex = -1;
        // Removes only the first item whose uniqueId equals the returned REMOVE_MEDIA_URI, then
        // asks the presenter to refresh; if nothing matches, the album is left untouched.
        for (int index = 0; index < presenter.album.getItems().size(); index++) {
          if (((GalleryMediaItem) presenter.album.getItems().get(index)).uniqueId.equals(uri)) {
            removeIndex = index;
            break;
          }
        }
        if (removeIndex >= 0) {
          presenter.album.getItems().remove(removeIndex);
          presenter.refreshList();
        }
      }
    }
  }


  @Override
  public final void onSelectAllChanged(ArrayList<GalleryMediaItem> listVideos) {
    // Starts from an empty selection so the result depends only on listVideos, not on earlier
    // picks.
    presenter.selectedItems.clear();
    for (GalleryMediaItem item : listVideos) {
      presenter.toggleItemSelection(item);
    }
  }

  @Override
  public final void showAllSelected() {
    // Only sets the adapter flag and does not redraw, unlike the select-all button, which also
    // calls applySelectAll.
    adapter.selectAll = true;
  }

  @Override
  public final void hideSelectionMode() {
    adapter.selectAll = false;
  }
}
