/*
 * Shows the media items of one vault album in a grid and lets the user select items to delete or
 * move out. onCreate links a DetailVaultAlbumPresenter and a VaultAlbumState to each other and to
 * this activity, which serves as the presenter's view; the album arrives in the "photo_album"
 * intent extra. Taps from the adapter, toolbar and bottom tabs update the presenter's
 * selectedItems and selecting flag. View changes are routed back through presenter.view, which is
 * this activity: switching modes, showing confirm dialogs or opening the photo or video detail
 * screen. Results from those detail screens close this screen, redraw the grid or remove one item.
 */
package com.qualezo.applock.stronglock.view.gallery.image.view;

import android.content.DialogInterface;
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
import com.qualezo.applock.stronglock.view.gallery.image.hub.DetailMediaInVaultAdapter;
import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import unnamed.AnimationRes;
import unnamed.BannerAdRunnable;
import unnamed.CancelDialogListener;
import unnamed.DeleteConfirmListener;
import unnamed.DetailUnlockClickListener;
import unnamed.DetailVaultAlbumPresenter;
import unnamed.DismissDialogListener;
import unnamed.DismissOnlyListener;
import unnamed.GalleryAlbum;
import unnamed.GalleryMediaItem;
import unnamed.ReturnToAlbumListener;
import unnamed.VaultAlbumState;

/**
 * Acts as its own adapter listener, MVP view and toolbar listener, so each callback lands here and
 * is forwarded to the presenter.
 */
public class DetailAlbumAllActivity extends MyBasicActivity implements DetailMediaInVaultAdapter.ItfDetailPhotoInVaultListener, DetailAlbumMediaInVaultMvpView, ViewToolBar.ItfToolbarClickListener {
    @BindView(R.id.stronglock_bottom_tabs)
    View    bottomTabs;
    /**
     * Last result code received from a detail screen; finishWithResult hands it to this activity's
     * caller, and it stays 0 (Activity.RESULT_CANCELED) if no detail screen has returned.
     */
    private int                           resultCode;
    @BindView(R.id.stronglock_view_root)
    View viewRoot;
    @BindView(R.id.stronglock_contaner_banner_ads)
    View contanerBannerAds;
    @BindView(R.id.stronglock_view_banner_ads)
    public FrameLayout viewBannerAds;
    private DetailMediaInVaultAdapter     adapter;
    private AlertDialog                   dialog;
    @BindView(R.id.stronglock_rv_photos)
    RecyclerView rvPhotos;
    private ViewToolBar toolbar;
    public DetailVaultAlbumPresenter presenter;
    private VaultAlbumState          vaultPresenter;
    /**
     * Backing list handed to the adapter once in onCreate; showItems refills this same instance
     * rather than replacing it, so the adapter keeps seeing the changes.
     */
    private ArrayList<GalleryMediaItem> mediaItems;

    /**
     * Static accessor for code that holds the activity but cannot reach the presenter field
     * directly.
     */
    public static DetailVaultAlbumPresenter getPresenter(DetailAlbumAllActivity activity) {
        return activity.presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_photo);
        // Presenter and state point at each other: the presenter reaches the state through
        // vaultState, and the state calls back into the presenter through its album field.
        this.presenter = new DetailVaultAlbumPresenter();
        this.presenter.view = this;
        this.vaultPresenter = new VaultAlbumState(this);
        DetailVaultAlbumPresenter currentPresenter = this.presenter;
        VaultAlbumState state = this.vaultPresenter;
        currentPresenter.vaultState = state;
        state.album = currentPresenter;
        // Binding must happen before the toolbar and adapter setup below, since both use viewRoot
        // and rvPhotos.
        ButterKnife.bind(this);
        this.toolbar = new ViewToolBar(this, this.viewRoot);
        this.toolbar.listener = this;
        this.toolbar.setRightVisibility(View.VISIBLE);
        this.mediaItems = new ArrayList();
        this.adapter = new DetailMediaInVaultAdapter(this, this.mediaItems);
        this.adapter.listener = this;
        this.rvPhotos.setAdapter(this.adapter);
        currentPresenter = this.presenter;
        // The screen starts in view mode: selecting is set true and showViewMode hides the bottom
        // tabs; onRightClick also treats selecting true as view mode.
        currentPresenter.view.reloadMedia();
        currentPresenter.selecting = true;
        currentPresenter.view.showViewMode();
        currentPresenter = this.presenter;
        Intent intent = this.getIntent();
        VaultAlbumState albumState = currentPresenter.vaultState;
        if (intent != null) {
            GalleryAlbum album = (GalleryAlbum) intent.getSerializableExtra("photo_album");
            // Both the extra and the state's callback must be present; otherwise nothing is
            // delivered. After the album, its name is passed through onError as well.
            if (album != null && albumState.album != null) {
                albumState.album.onAlbumReady(album);
                albumState.album.onError(album.name);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.toolbar.listener = null;
        VaultAlbumState state = this.presenter.vaultState;
        // Pending delete and unlock tasks are cancelled with interruption and their references
        // cleared before the presenter drops its view.
        if (state.deleteTask != null) {
            state.deleteTask.cancel(true);
            state.deleteTask = null;
        }

        if (state.unlockTask != null) {
            state.unlockTask.cancel(true);
            state.unlockTask = null;
        }

        this.presenter.detachView();
    }

    /**
     * Select-all flips the adapter's allSelected flag. Trash and unlock first require at least one
     * selected item, showing a warning toast otherwise, then ask for confirmation. Any other id
     * only gets the fade animation.
     */
    @OnClick
    public void onClick(View view) {
        view.startAnimation(AnimationRes.fadeAnimation);
        int id = view.getId();
        if (id != R.id.stronglock_img_select_all) {
            switch(id) {
                case R.id.stronglock_img_trash:
                    DetailVaultAlbumPresenter clickPresenter = this.presenter;
                    if (clickPresenter.selectedItems.isEmpty()) {
                        clickPresenter.view.showNoSelectionWarning();
                        return;
                    }

                    clickPresenter.view.showDeleteConfirm();
                    return;
                case R.id.stronglock_img_unlock:
                    clickPresenter = this.presenter;
                    if (clickPresenter.selectedItems.isEmpty()) {
                        clickPresenter.view.showNoSelectionWarning();
                        return;
                    }

                    clickPresenter.view.showMoveOutConfirm();
                    return;
                default:
            }
        } else {
            DetailMediaInVaultAdapter selectAdapter = this.adapter;
            // XOR with true negates the flag: false becomes true and true becomes false.
            boolean toggled = selectAdapter.allSelected ^ true;
            selectAdapter.allSelected = toggled;
            selectAdapter.updateSelectAll();
        }
    }

    @Override
    public final void onLeftClick() {
        this.onBackPressed();
    }

    @Override
    public final void onRightClick() {
        // Each press re-enables refresh, clears select-all and flips selecting. A true result
        // shows view mode and a false one shows select mode.
        this.adapter.refreshEnabled = true;
        DetailMediaInVaultAdapter currentAdapter = this.adapter;
        currentAdapter.allSelected = false;
        currentAdapter.updateSelectAll();
        DetailVaultAlbumPresenter currentPresenter = this.presenter;
        currentPresenter.selecting = (currentPresenter.selecting ^ true);
        if (currentPresenter.selecting) {
            currentPresenter.view.showViewMode();
        } else {
            currentPresenter.view.showSelectMode();
        }
    }

    @Override
    public final void onItemsChanged(ArrayList<GalleryMediaItem> selectedList) {
        DetailVaultAlbumPresenter presenter = this.presenter;
        presenter.selectedItems.clear();
        Iterator<GalleryMediaItem> iterator = selectedList.iterator();
        while(iterator.hasNext()) {
            final GalleryMediaItem item = iterator.next();
            presenter.toggleSelection(item);
        }
    }

    @Override
    public void onBackPressed() {
        // With a selection, the user is asked before it is discarded; with none, the screen
        // finishes and passes on resultCode.
        DetailVaultAlbumPresenter currentPresenter = this.presenter;
        if (currentPresenter.selectedItems.isEmpty()) {
            currentPresenter.view.finishWithResult();
        } else {
            currentPresenter.view.showDiscardConfirm();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.resultCode = resultCode;
        if (requestCode == 1234) {
            if (resultCode != -1) {
                if (resultCode != 2322) {
                    if (resultCode != 2323) {
                        return;
                    }
                    this.adapter.refreshEnabled = false;
                } else {
                    this.adapter.refreshEnabled = false;
                    this.adapter.notifyDataSetChanged();
                    return;
                }
            } else {
                this.finish();
                return;
            }
        } else if (requestCode == 1235) {
            if (resultCode != -1) {
                if (resultCode != 2324) {
                    return;
                }
            } else {
                this.finish();
                return;
            }
        } else {
            return;
        }

        // The detail screen removed an item from the vault; drop it from this album too
        String removedUri = data.getStringExtra("REMOVE_MEDIA_URI");
        this.presenter.removeMedia(removedUri);
    }

    @Override
    public final void showItems(Vector<GalleryMediaItem> mediaList) {
        // Clears and refills the shared list in place, then redraws; an empty vector leaves the
        // grid empty.
        this.mediaItems.clear();
        this.mediaItems.addAll(mediaList);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemClick(GalleryMediaItem mediaItem) {
        // The detail screen is opened by index, so the clicked item's position is found in the
        // presenter's album by comparing uniqueId. Example: for ids a, b, c, a click on b stops at
        // i = 1 and opens index 1. A null item, or an id that is not found, returns without
        // opening anything.
        DetailVaultAlbumPresenter presenter = this.presenter;
        if (mediaItem == null) {
            return;
        } else {
            int i = 0;

            while(true) {
                if (i >= presenter.album.getItems().size()) {
                    return;
                }

                if (mediaItem.uniqueId.equals(((GalleryMediaItem) presenter.album.getItems().get(i)).uniqueId)) {
                    break;
                }

                ++i;
            }

            presenter.view.openMediaDetail(i, presenter.album);
        }
    }

    @Override
    public final void showDiscardConfirm() {
        // Only one dialog is kept: a showing one is dismissed and replaced. Non-cancelable, so
        // back or an outside tap cannot close it and one of the buttons must be pressed.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }

        this.dialog = (new AlertDialog.Builder(this)).setMessage(this.getString(R.string.stronglock_msg_discard_selected)).setPositiveButton(R.string.stronglock_action_ok, new ReturnToAlbumListener(this)).setNegativeButton(R.string.stronglock_action_no, new DismissDialogListener(this)).setCancelable(false).show();
    }

    @Override
    public final void finishWithResult() {
        this.setResult(this.resultCode);
        this.finish();
    }

    @Override
    public final void showNoSelectionWarning() {
        this.showToast(R.string.stronglock_msg_please_choose_at_least_one);
    }

    @Override
    public final void showSelectMode() {
        // Select mode shows the done icon on the toolbar, hides the banner container, shows the
        // bottom tabs with an animation and redraws the adapter with selectionMode on.
        this.toolbar.setRightImage(R.drawable.ic_done_white);
        this.contanerBannerAds.setVisibility(View.GONE);
        this.bottomTabs.setVisibility(View.VISIBLE);
        AnimationRes.showFromTop(this, this.bottomTabs);
        DetailMediaInVaultAdapter adapter = this.adapter;
        adapter.selectionMode = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showDeleteConfirm() {
        // Same single-dialog rule as showDiscardConfirm: a showing dialog is dismissed before the
        // delete confirmation replaces it.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }

        this.dialog = (new AlertDialog.Builder(this)).setTitle(this.getString(R.string.stronglock_title_delete)).setMessage(this.getString(R.string.stronglock_msg_confirm_delete_photo_action)).setPositiveButton(this.getString(R.string.stronglock_action_delete), new DeleteConfirmListener(this)).setNegativeButton(this.getString(R.string.stronglock_action_cancel), new DismissOnlyListener(this)).setCancelable(false).show();
    }

    @Override
    public final void onItemSelected(GalleryMediaItem photo) {
        this.presenter.toggleSelection(photo);
    }

    @Override
    public final void showMoveOutConfirm() {
        // A showing dialog is dismissed first; the negative button uses a shared static listener
        // instance instead of one per dialog.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }

        this.dialog = (new AlertDialog.Builder(this)).setTitle(this.getString(R.string.stronglock_title_move_out)).setMessage(this.getString(R.string.stronglock_msg_confirm_move_out)).setPositiveButton(R.string.stronglock_yes, new DetailUnlockClickListener(this)).setNegativeButton(R.string.stronglock_no, CancelDialogListener.cancelListener).setCancelable(false).show();
    }

    /**
     * Static helper that cancels the given dialog; it keeps no state.
     */
    public static final void cancelDialog(DialogInterface dialogInterface) {
        dialogInterface.cancel();
    }

    /**
     * Posts to the current thread's message queue, so BannerAdRunnable runs later; when called
     * from onCreate, it runs only after onCreate returns.
     */
    @Override
    public final void reloadMedia() {
        (new Handler()).post(new BannerAdRunnable(this));
    }

    @Override
    public final void openMediaDetail(int position, GalleryAlbum album) {
        // The position must be valid for album.getItems(); onItemClick supplies it from its
        // search. Photos and videos use different extra keys for the album and different request
        // codes, which onActivityResult tells apart. An item that is neither photo nor video opens
        // nothing.
        GalleryMediaItem mediaItem = (GalleryMediaItem) album.getItems().get(position);
        if (mediaItem.isPhoto()) {
            Intent intent = new Intent(this, InfoPhotoActivity.class);
            intent.putExtra("indexFocus", position);
            intent.putExtra("photo_album", album);
            this.startActivityForResult(intent, 1234);
        } else if (mediaItem.isVideo()) {
            Intent intent = new Intent(this, InfoVideoActivity.class);
            intent.putExtra("indexFocus", position);
            intent.putExtra("video_album", album);
            this.startActivityForResult(intent, 1235);
        }
    }

    @Override
    public final void setTitle(String title) {
        this.toolbar.setTitle(title);
    }

    @Override
    public final void showViewMode() {
        // View mode shows the edit icon and the banner container, hides the bottom tabs and
        // redraws the adapter with selectionMode off.
        this.toolbar.setRightImage(R.drawable.ic_edit_white_large);
        this.contanerBannerAds.setVisibility(View.VISIBLE);
        this.bottomTabs.setVisibility(View.GONE);
        DetailMediaInVaultAdapter currentAdapter = this.adapter;
        currentAdapter.selectionMode = false;
        currentAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showAllSelected() {
        // Only sets the flag; unlike the select-all button, updateSelectAll is not called here.
        this.adapter.allSelected = true;
    }

    @Override
    public final void showNoneSelected() {
        this.adapter.allSelected = false;
    }
}
