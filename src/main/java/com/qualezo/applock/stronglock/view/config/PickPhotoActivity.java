/*
 * Photo picker for one album in the DIY setup. It keeps up to 10 selected photos, matched by
 * position. onCreate wires the presenter, its MoveToVaultState holder, the toolbar and the photo
 * adapter, then passes the launching intent to the presenter. showMedia fills the grid and marks
 * the photos already in the selection from the intent extra. Selecting or deleting a photo updates
 * the list, the adapter and the "n/10" confirm button. Back always returns the current selection
 * as RESULT_OK. appReceiver is registered in onCreate and unregistered in onDestroy.
 */
package com.qualezo.applock.stronglock.view.config;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.RootMediaActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.SelectPhotosMvpView;
import com.qualezo.applock.stronglock.view.myview.MyButton;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.AnimationRes;
import unnamed.AppUtils;
import unnamed.GalleryMediaItem;
import unnamed.Logger;
import unnamed.MoveToVaultState;
import unnamed.PickPhotoCancelListener;
import unnamed.PickPhotoConfirmListener;
import unnamed.PickPhotoDismissListener;
import unnamed.PickPhotoNoopCancelListener;
import unnamed.PickPhotoResetListener;
import unnamed.PickPhotoViewClickListener;
import unnamed.SelectPhotosPresenter;

public class PickPhotoActivity extends RootMediaActivity
        implements DiySelectPhotosAdapter.ItfSelectPhotoListener, SelectPhotosMvpView, ViewToolBar.ItfToolbarClickListener {

    public SelectPhotosPresenter presenter;
    private MoveToVaultState viewCallback;
    @BindView(R.id.stronglock_view_root) public View viewRoot;
    @BindView(R.id.stronglock_btn_ok) ImageView mImgSelectPhoto;
    @BindView(R.id.stronglock_rv_photos) RecyclerView rvPhotos;

    private ViewToolBar toolBar;

    private ArrayList<GalleryMediaItem> galleryPhotos;
    private DiySelectPhotosAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_photo);

        presenter = new SelectPhotosPresenter();
        presenter.view = this;
        viewCallback = new MoveToVaultState(this);
        presenter.attachMoveHolder(viewCallback);

        ButterKnife.bind(this);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.listener = this;
        galleryPhotos = new ArrayList<>();
        // galleryPhotos is the list the adapter shows; later code only refills it in place so the
        // adapter keeps seeing it.
        adapter = new DiySelectPhotosAdapter(this, galleryPhotos);
        adapter.listener = this;
        rvPhotos.setAdapter(adapter);
        confirmButton = (MyButton) findViewById(R.id.stronglock_btn_diy_confirm);
        confirmButton.setVisibility(View.VISIBLE);
        mImgSelectPhoto.setVisibility(View.GONE);
        // The private list is still its empty initial value here, so the button starts disabled.
        // updateConfirmButton sets the real state in onResume.
        if(selectedPhotos.size() != 10){
            confirmButton.setEnabled(false);
        }
        viewRoot.setBackgroundResource(R.drawable.gradient_pink_selector);
        confirmButton.setOnClickListener(new PickPhotoViewClickListener(this));
        registerReceiver(appReceiver, new IntentFilter("INTENT_FILTER_FINISH_ACTIVITY"));
        overridePendingTransition(0, 0);
        // Runs last so all views and listeners exist before the presenter handles the intent.
        presenter.handleResult(getIntent());
    }

    @Override
    protected void onDestroy() {
        // After super.onDestroy the listener links and the presenter view are released, then the
        // receiver registered in onCreate is removed.
        super.onDestroy();
        toolBar.listener = null;
        adapter.listener = null;
        presenter.detachView();
        unregisterReceiver(appReceiver);
    }

    @Override
    public final void onLeftClick() {
        onBackPressed();
    }

    @Override
    public final void onRightClick() {

    }

    @Override
    public final void onPhotoSelected(GalleryMediaItem photo) {
        // Caps the selection at 10. With 10 already picked, an 11th tap only shows a toast, but
        // the adapter and button are still refreshed.
        if(selectedPhotos.size() < 10){
            selectedPhotos.add(photo);
            photo.selected = true;
        } else {
            this.showToast(R.string.stronglock_select_at_most_10_photos);
        }

        adapter.notifyDataSetChanged();
        updateConfirmButton();
    }

    @Override
    public final void onPhotoDeleted(GalleryMediaItem photo) {
        // Iterates backwards so remove(i) does not shift unvisited items. Matching by position
        // removes every entry with that position, not just one object.
        for(int i = selectedPhotos.size() - 1; i >= 0; i--) {
            GalleryMediaItem item = selectedPhotos.get(i);
            if(item.position == photo.position) {
                selectedPhotos.remove(i);
            }
        }
        photo.selected = false;
        adapter.notifyDataSetChanged();
        updateConfirmButton();
    }

    @Override
    public final void onCheckPassed() {
        // Any dialog still showing is dismissed before a new one replaces the field, so only one
        // stays open.
        if(dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
            dialog2 = null;
        }
        dialog2 = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.stronglock_msg_discard_selected))
                .setPositiveButton(R.string.stronglock_action_ok, new PickPhotoDismissListener(this))
                .setNegativeButton(R.string.stronglock_action_no, new PickPhotoCancelListener(this))
                .setCancelable(false).show();
    }

    @Override
    public final void hideProgress() {
        // Ends the screen outright when the presenter calls hideProgress.
        finish();
    }

    @Override
    public final void showSelectionMode() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.stronglock_title_operation_success_full))
                .setMessage(getString(R.string.stronglock_msg_done_let_go_to_the_photo_vault))
                .setPositiveButton(R.string.stronglock_yes, new PickPhotoConfirmListener(this))
                .setCancelable(false).show();
    }

    private ArrayList<GalleryMediaItem> selectedPhotos = new ArrayList<>();
    @Override
    public final void showMedia(Vector<GalleryMediaItem> photos) {

        // The selection is replaced with the list from the launching intent each time media
        // arrive, and throws if the intent has no extras. Example: selected positions {2,5} mark
        // grid items at positions 2 and 5. Items that do not match keep whatever selected flag
        // they already had.
        selectedPhotos = (ArrayList<GalleryMediaItem>) getIntent().getExtras().getSerializable("EXTRA_SELECTED_PHOTOS");
        for(GalleryMediaItem photo : photos){
            boolean isExist = false;
            for(GalleryMediaItem selectedPhoto : selectedPhotos) {
                // Null photos are skipped by this check but still added to the grid below.
                if(photo != null && photo.position == selectedPhoto.position){
                    isExist = true;
                    break;
                }
            }
            if(isExist){
                photo.selected = true;
            }
        }
        // The list is refilled in place instead of reassigned, because the adapter holds this same
        // list object.
        galleryPhotos.clear();
        galleryPhotos.addAll(photos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void clearSelection() {
        AppUtils.showToast(this.getApplicationContext(), this.getString(R.string.stronglock_msg_please_choose_at_least_one));
    }

    @Override
    public final void showEmptyState() {
        // Same single-dialog rule as in onCheckPassed.
        if(dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
            dialog2 = null;
        }
        dialog2 = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.stronglock_title_move_in_media))
                .setMessage(getString(R.string.stronglock_msg_confirm_to_move_into_private_vault))
                .setPositiveButton(R.string.stronglock_yes, new PickPhotoResetListener(this))
                .setNegativeButton(R.string.stronglock_no, new PickPhotoNoopCancelListener(this))
                .setIcon(R.drawable.ic_lock)
                .setCancelable(false).show();
    }
    private AlertDialog dialog2;

    @Override
    public void onBackPressed() {
        // Result -1 equals RESULT_OK and always carries the current selection. GallPhotoActivity
        // reads it for request 9999.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_SELECTED_PHOTOS", selectedPhotos);
        setResult(-1, intent);
        finish();
    }

    @Override
    public final void showMessage(String message) {
        toolBar.setTitle(message);
    }

    @OnClick
    public void onClick(View v) {
        // Every clicked view gets the fade animation, but only the OK button triggers the
        // presenter.
        v.startAnimation(AnimationRes.fadeAnimation);
        if(v.getId() == R.id.stronglock_btn_ok){
            presenter.updateActionState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateConfirmButton();
    }

    /**
     * Shared by select, delete and resume. The button is enabled only when exactly 10 photos are
     * selected, e.g. "(9/10)" keeps it disabled.
     */
    private void updateConfirmButton() {
        StringBuilder builder = new StringBuilder(getResources().getString(R.string.stronglock_confirm_photos));
        builder.append(" (").append(selectedPhotos.size()).append("/10").append(")");
        confirmButton.setText(builder.toString());
        confirmButton.setEnabled(selectedPhotos.size() == 10);
    }

    public static void openConfirmPass(PickPhotoActivity context){
        Intent intent = new Intent(context, DoLockConfirmPassActivity.class);
        intent.putExtra("EXTRA_SELECTED_PHOTOS", context.selectedPhotos);
        // The theme index is taken from this activity's own intent, defaulting to 0, not from a
        // field.
        intent.putExtra("INDEX_THEME", context.getIntent().getIntExtra("INDEX_THEME", 0));

        if(context.getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        Logger.log("INDEX_THEME: " + context.getIntent().getIntExtra("INDEX_THEME", 0), new Object[0]);
        context.startActivityForResult(intent, 101);
    }

    private MyButton confirmButton;
}
