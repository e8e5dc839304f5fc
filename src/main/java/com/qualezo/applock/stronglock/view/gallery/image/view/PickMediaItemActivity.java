/*
 * Lets the user tick media items in a grid and move them into the private vault. onCreate links a
 * SelectPhotosPresenter to this activity and to a MoveToVaultState, binds the views, and then
 * passes the launching intent to the presenter, which calls back through the SelectPhotosMvpView
 * methods here. Ticks are mirrored into the presenter's selectedFiles; backing out with a
 * non-empty selection asks for confirmation first. Only one dialog is kept at a time, and it is
 * dismissed on destroy.
 */
package com.qualezo.applock.stronglock.view.gallery.image.view;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.RootMediaActivity;
import com.qualezo.applock.stronglock.view.gallery.image.hub.SelectMediaAdapter;
import com.qualezo.applock.stronglock.view.gallery.image.hub.SelectMediaAdapter.ItfSelectPhotoListener;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar.ItfToolbarClickListener;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.AnimationRes;
import unnamed.AppUtils;
import unnamed.GalleryMediaItem;
import unnamed.MoveToVaultState;
import unnamed.PickMediaCancelListener;
import unnamed.PickMediaDismissListener;
import unnamed.PickMediaExitListener;
import unnamed.PickMediaResetListener;
import unnamed.SelectPhotosPresenter;

public class PickMediaItemActivity extends RootMediaActivity implements ItfSelectPhotoListener, SelectPhotosMvpView, ItfToolbarClickListener {


    /**
     * The vault-move state is given to the selector through attachMoveHolder rather than used
     * directly here.
     */
    private MoveToVaultState presenter;
    public SelectPhotosPresenter selector;
    @BindView(R.id.stronglock_rv_photos)
    RecyclerView rvPhotos;
    private SelectMediaAdapter adapter;
    /**
     * List shared with the adapter; showMedia refills it in place so the adapter keeps the same
     * instance.
     */
    private ArrayList<GalleryMediaItem> photos;
    @BindView(R.id.stronglock_view_root)
    public View viewRoot;
    private AlertDialog dialog;
    private ViewToolBar toolBar;

    @Override
    public final void onRightClick() {
    }

    @Override
    public final void onLeftClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pick_photo);
        this.selector = new SelectPhotosPresenter();
        this.selector.view = this;
        this.presenter = new MoveToVaultState(this);
        this.selector.attachMoveHolder(this.presenter);
        // Binding comes before the toolbar and adapter setup because both use bound views;
        // handleResult runs last, once the adapter is attached.
        ButterKnife.bind(this);
        this.toolBar = new ViewToolBar(this, this.viewRoot);
        toolBar.listener = this;
        this.photos = new ArrayList();
        this.adapter = new SelectMediaAdapter(this, photos);
        adapter.listener = this;
        this.rvPhotos.setAdapter(adapter);
        this.selector.handleResult(this.getIntent());
    }

    @Override
    protected void onDestroy() {
        // An open dialog is dismissed before the activity is torn down, and listeners are cleared
        // so no callback reaches it afterwards.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        super.onDestroy();
        this.toolBar.listener = null;
        this.adapter.listener = null;
        this.selector.detachView();
    }

    @Override
    public final void onItemSelected(GalleryMediaItem photo) {
        SelectPhotosPresenter selectPhotosPresenter = this.selector;
        // The item's selected flag, already updated by the adapter, decides whether it is added to
        // or removed from selectedFiles; the title is then refreshed.
        if (photo.selected) {
            selectPhotosPresenter.selectedFiles.add(photo);
        } else {
            selectPhotosPresenter.selectedFiles.remove(photo);
        }
        selectPhotosPresenter.updateTitle();
    }

    @Override
    public final void onCheckPassed() {
        // Shows the discard-selection prompt; OK goes to PickMediaExitListener and No to
        // PickMediaCancelListener, and the dialog is not cancelable.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        this.dialog = new AlertDialog.Builder(this).setMessage(this.getString(R.string.stronglock_msg_discard_selected)).setPositiveButton(R.string.stronglock_action_ok, new PickMediaExitListener(this)).setNegativeButton(R.string.stronglock_action_no, new PickMediaCancelListener(this)).setCancelable(false).show();
    }

    @Override
    public final void hideProgress() {
        // Closes the screen without setting a result.
        this.finish();
    }

    @Override
    public final void showSelectionMode() {
        // Ends the screen with RESULT_OK after a success toast for moving items into the vault.
        this.showToast(R.string.stronglock_move_to_vault_successfully);
        this.setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public final void showMedia(Vector<GalleryMediaItem> vector) {
        this.photos.clear();
        this.photos.addAll(vector);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void clearSelection() {
        // Shows a prompt to choose at least one item; the selection itself is left unchanged.
        AppUtils.toast(this.getApplicationContext(), this.getString(R.string.stronglock_msg_please_choose_at_least_one));
    }

    @Override
    public final void showEmptyState() {
        // Shows the move-into-vault confirmation, which cannot be dismissed by back or an outside
        // tap; Yes and No go to separate listeners.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        this.dialog = new AlertDialog.Builder(this).setTitle(this.getString(R.string.stronglock_title_move_in_media)).setMessage(this.getString(R.string.stronglock_msg_confirm_to_move_into_private_vault)).setPositiveButton(R.string.stronglock_yes, new PickMediaResetListener(this)).setNegativeButton(R.string.stronglock_no, new PickMediaDismissListener(this)).setIcon(R.drawable.ic_lock).setCancelable(false).show();
    }

    // Asks before discarding a non-empty selection
    @Override
    public void onBackPressed() {
        SelectPhotosPresenter selectPhotosPresenter = this.selector;
        if (!selectPhotosPresenter.selectedFiles.isEmpty()) {
            selectPhotosPresenter.view.onCheckPassed();
        } else {
            selectPhotosPresenter.view.hideProgress();
        }
    }

    @Override
    public final void showMessage(String string) {
        // The presenter's messages are shown as the toolbar title.
        this.toolBar.setTitle(string);
    }


    @OnClick
    public void onClick(View view) {
        view.startAnimation(AnimationRes.fadeAnimation);
        // Only the OK button has an action; it asks the selector to update its action state.
        if (view.getId() == R.id.stronglock_btn_ok) {
            selector.updateActionState();
        }
    }
}
