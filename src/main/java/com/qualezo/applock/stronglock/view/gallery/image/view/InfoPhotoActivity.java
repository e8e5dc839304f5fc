/*
 * Shows one album's photos from the private vault as a swipeable full-screen pager and offers
 * rotate, share, delete, move-out and detail actions for the photo in focus. onCreate cross-links
 * the PhotoDetailPresenter and a PhotosDetailState, then hands the album and focus index from the
 * launching intent to the presenter, which calls back into the PhotoDetailMvpView methods here.
 * The photo list is one Vector shared with the pager adapter, so it is refilled in place and the
 * adapter is notified afterwards. Removals and deletions are recorded in resultCode and
 * resultIntent and reported when the user backs out.
 */
package com.qualezo.applock.stronglock.view.gallery.image.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.gallery.image.hub.SlidingImageAdapter;
import com.qualezo.applock.stronglock.view.gallery.image.hub.SlidingImageAdapter.ItfSlidingImageListener;
import com.qualezo.applock.stronglock.view.gallery.task.RotateImageTask;
import com.qualezo.applock.stronglock.view.gallery.task.UnlockMediaFileFromVaultTask;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar.ItfToolbarClickListener;
import com.utility.UtilsLib;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.AnimationRes;
import unnamed.AppUtils;
import unnamed.BasePresenter;
import unnamed.DeleteCancelListener;
import unnamed.DeleteConfirmListener2;
import unnamed.DetailDialogOkListener;
import unnamed.DialogCancelListener;
import unnamed.GalleryAlbum;
import unnamed.GalleryMediaItem;
import unnamed.Logger;
import unnamed.MoveOutConfirmListener;
import unnamed.PhotoDetailPresenter;
import unnamed.PhotoPageChangeListener;
import unnamed.PhotosDetailRotateListener;
import unnamed.PhotosDetailRotateListenerAlt;
import unnamed.PhotosDetailState;
import unnamed.StringUtils;
import unnamed.UnlockSuccessListener;
import unnamed.AppLockHelper;

public class InfoPhotoActivity extends MyBasicActivity implements ItfSlidingImageListener, PhotoDetailMvpView, ItfToolbarClickListener {
    /**
     * State object that runs the rotate and unlock tasks; the presenter reaches the same instance
     * through photoRepository.
     */
    private PhotosDetailState model;
    private PhotoDetailPresenter presenter;
    /**
     * Stays 0 (RESULT_CANCELED) until a callback changes it; 2323 marks that resultIntent holds a
     * removed item, and showPhotosFocused sets 2322 only when 2323 is not already set.
     */
    private int resultCode;
    /**
     * Static accessors give code outside the class read access to the private presenter and photo
     * list.
     */
    public static PhotoDetailPresenter getPresenter(InfoPhotoActivity instance) {
        return instance.presenter;
    }

    public static Vector getPhotos(InfoPhotoActivity instance) {
        return instance.photos;
    }
    @BindView(R.id.stronglock_pager_photos)
    ViewPager pagerPhotos;
    @BindView(R.id.stronglock_view_root)
    View viewRoot;
    @BindView(R.id.stronglock_lnl_more_actions)
    public View viewMoreActions;
    @BindView(R.id.stronglock_bottom_tabs)
    View bottomTabs;
    /**
     * At most one dialog is kept here; each show method dismisses the previous one before
     * assigning a new one.
     */
    private AlertDialog dialog;
    public ViewToolBar toolBar;
    private SlidingImageAdapter adapter;
    private Vector<GalleryMediaItem> photos;
    /**
     * The photo the pager is on, which all actions operate on; showPhotos and showPhotosFocused
     * set it from the focus index.
     */
    public GalleryMediaItem currentPhoto;
    /**
     * Built by the remove and delete callbacks and passed to setResult only when resultCode is
     * 2323.
     */
    private Intent resultIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getLayoutId());
        // The presenter and the state point at each other: the presenter gets this activity as
        // view and the state as repository, and the state gets the presenter as its results
        // callback.
        this.presenter = new PhotoDetailPresenter();
        PhotoDetailPresenter presenter = this.presenter;
        presenter.view = this;
        model = new PhotosDetailState(this);
        presenter.photoRepository = model;
        presenter.photoRepository.results = presenter;
        // initViews runs before the album is handed over, so the adapter, pager and toolbar
        // already exist if the presenter calls back into showPhotos.
        this.initViews();
        PhotoDetailPresenter presenter1 = this.presenter;
        Intent intent = this.getIntent();
        PhotosDetailState state = presenter1.photoRepository;
        if (intent != null) {
            GalleryAlbum album = (GalleryAlbum) intent.getSerializableExtra("photo_album");
            // Missing focus index falls back to the first photo.
            int idFocuse = intent.getIntExtra("indexFocus", 0);
            Logger.debug("idFocus: " + idFocuse, new Object[0]);
            // With no album in the intent, or no callback on the state, nothing is loaded and the
            // pager stays empty.
            if (album == null || state.results == null) {
                return;
            }
            state.results.onPhotoClicked(album, idFocuse);
        }
    }

    @Override
    public final void onRightClick() {

    }
    @Override
    public final void onLeftClick() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are cleared and pending tasks cancelled so that no toolbar, adapter or task
        // callback reaches the activity after it is destroyed.
        this.toolBar.listener = null;
        this.adapter.listener = null;
        this.presenter.photoRepository.cancelTasks();
        this.presenter.detachView();
    }



    @Override
    public final void onPhotoRemoveResult(GalleryMediaItem photo) {
        // Remove and delete record the item the same way, keyed by its uniqueId under
        // REMOVE_MEDIA_URI, so onBackPressed returns it to the caller.
        this.resultIntent = new Intent();
        resultIntent.putExtra("REMOVE_MEDIA_URI", photo.uniqueId);
        this.resultCode = 2323;
    }

    @Override
    public final void onPhotoDeleteResult(GalleryMediaItem photo) {
        this.resultIntent = new Intent();
        this.resultIntent.putExtra("REMOVE_MEDIA_URI", photo.uniqueId);
        this.resultCode = 2323;
    }

    @Override
    public final void showPhotos(Vector<GalleryMediaItem> mediaItems, int idFocuse) {
        // photos is normally created in initViews; refilling it in place keeps the adapter, which
        // holds the same Vector, in step. get throws if idFocuse is outside the new list.
        if (this.photos == null) {
            this.photos = new Vector();
        }

        this.photos.clear();
        this.photos.addAll(mediaItems);
        this.currentPhoto = (GalleryMediaItem) this.photos.get(idFocuse);
        this.adapter.notifyDataSetChanged();
        this.pagerPhotos.setCurrentItem(idFocuse);
        // The toolbar title shows the item's thumbnailPath value.
        this.toolBar.setTitle(this.currentPhoto.thumbnailPath);
    }

    @Override
    public final void showPhotosFocused(Vector<GalleryMediaItem> mediaItems, int idFocuse) {
        Logger.debug("idFocuse show: " + idFocuse, new Object[0]);
        this.photos.clear();
        this.photos.addAll(mediaItems);
        this.currentPhoto = (GalleryMediaItem) this.photos.get(idFocuse);
        this.adapter.notifyDataSetChanged();
        this.pagerPhotos.setCurrentItem(idFocuse);
        this.toolBar.setTitle(this.currentPhoto.thumbnailPath);
        // A pending removal result (2323) takes precedence, so its intent is not lost when the
        // list is shown again.
        if (resultCode != 2323) {
            resultCode = 2322;
        }
    }

    @Override
    public final void setChromeHidden(boolean isHidden) {
        // Hiding also closes the more-actions panel, while showing leaves that panel closed.
        if (isHidden) {
            AppLockHelper.setVisibility(View.GONE, new View[]{this.viewMoreActions, this.bottomTabs, this.toolBar.toolbar});
        } else {
            AppLockHelper.setVisibility(View.VISIBLE, new View[]{this.bottomTabs, this.toolBar.toolbar});
        }
    }

    @Override
    public final void onChromeToggle() {
        // A single tap and a double tap both go to the presenter's toggleFilter.
        this.presenter.toggleFilter();
    }

    @Override
    public final void onDoubleTapZoom() {
        this.presenter.toggleFilter();
    }

    @Override
    public final void showPhotoInfo(GalleryMediaItem photo) {
        this.viewMoreActions.setVisibility(View.GONE);
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        // The message puts the first label and the formatted size on one line, then a blank line,
        // then the second label and the formatted date added.
        String message = StringUtils.concat(new StringBuilder("\n\t").append(this.getString(R.string.stronglock_info_photo_detail_1)).toString(), AppUtils
                .formatSize(photo.size), "\n\n" + this.getString(R.string.stronglock_info_photo_detail_2), AppUtils
                .formatDate(photo.dateAdded));
        this.dialog = new AlertDialog.Builder(this).setTitle(photo.thumbnailPath)
                .setMessage(message).setPositiveButton(R.string.stronglock_ok,
                        new DetailDialogOkListener(this)).show();
    }

    @Override
    public final void finishWithSuccess() {
        // Used for an outcome that ends the screen with RESULT_OK instead of the resultCode path
        // in onBackPressed.
        setResult(RESULT_OK);
        finish();
    }

    // Removed media is reported back to the caller with its intent
    @Override
    public void onBackPressed() {
        if (resultCode == 2323) {
            setResult(2323, resultIntent);
        } else {
            setResult(resultCode);
        }
        super.onBackPressed();
    }

    @Override
    public final void showDeleteDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        // Not cancelable, so only the Delete or Cancel button closes it; the listeners receive
        // this activity.
        this.dialog = new AlertDialog.Builder(this).setTitle(this.getString(R.string.stronglock_title_delete))
                .setMessage(this.getString(R.string.stronglock_msg_confirm_delete_photo_action))
                .setPositiveButton(this.getString(R.string.stronglock_action_delete),
                        new DeleteConfirmListener2(this))
                .setNegativeButton(this.getString(R.string.stronglock_action_cancel),
                        new DeleteCancelListener(this))
                .setCancelable(false).show();
    }

    @Override
    public final void showMoveOutDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        // Not cancelable; Yes goes to MoveOutConfirmListener, while No uses a shared
        // DialogCancelListener instance.
        this.dialog = new AlertDialog.Builder(this).setTitle(this.getString(R
                .string.stronglock_title_move_out)).setMessage(this.getString(R.string
                    .stronglock_msg_confirm_move_out)).setPositiveButton(R.string.stronglock_yes,
                new MoveOutConfirmListener(this))
                .setNegativeButton(R.string.stronglock_no, DialogCancelListener.INSTANCE).setCancelable
                        (false).show();

    }

    /**
     * Moves currentPhoto out of the vault: any running task on the state is cancelled first so
     * only one task runs, then a new unlock task gets a one-item list and a listener holding the
     * state and the photo.
     */
    public final void onUnlockConfirmed(DialogInterface dialogInterface) {
        dialogInterface.cancel();
        PhotoDetailPresenter photoDetailPresenter = this.presenter;
        GalleryMediaItem photo = this.currentPhoto;
        PhotosDetailState state = photoDetailPresenter.photoRepository;
        state.cancelTasks();
        state.unlockTask = new UnlockMediaFileFromVaultTask(state.context);
        UnlockMediaFileFromVaultTask unlockMediaFileFromVaultTask = state.unlockTask;
        UnlockSuccessListener unlockSuccessListener = new UnlockSuccessListener(state, photo);
        unlockMediaFileFromVaultTask.listener = unlockSuccessListener;
        ArrayList<GalleryMediaItem> arrayList = new ArrayList<>();
        arrayList.add(photo);
        unlockMediaFileFromVaultTask.execute(new ArrayList[]{arrayList});
    }

    /**
     * Static so a dialog listener can close its dialog without an activity reference.
     */
    public static final void onDialogCancelled(DialogInterface dialogInterface) {
        dialogInterface.cancel();
    }

    @Override
    public final void sharePhoto() {
        // A second tap in quick succession is ignored so the chooser does not open twice.
        if (AppLockHelper.isDoubleClick()) {
            return;
        }

        Uri uri = UtilsLib.getUriFromPath(this.getContext(), currentPhoto.uniqueId);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/*");
        intent.addFlags(1);
        this.startActivity(Intent.createChooser(intent, this.getString(R.string.stronglock_title_share)));
    }

    @OnClick
    public void onClick(View view) {
        PhotoDetailPresenter presenter;
        GalleryMediaItem photo;
        PhotosDetailState state;

        // Every bound button plays the fade animation before its action runs.
        view.startAnimation(AnimationRes.fadeAnimation);
        switch (view.getId()) {
            case R.id.stronglock_btn_rotate_left:
                this.viewMoreActions.setVisibility(View.GONE);
                // A photo with size 0 or less cannot be rotated; a toast is shown instead.
                if (0 >= this.currentPhoto.size) {
                    this.showToast(R.string.stronglock_feature_not_avaiable);
                    return;
                }
                presenter = this.presenter;
                photo = this.currentPhoto;
                // Left rotation is -90 degrees and right is +90; each cancels the state's running
                // tasks before starting a new RotateImageTask, and the two directions attach
                // different listener classes.
                float angleDegree = -90.0F;
                state = presenter.photoRepository;
                state.cancelTasks();
                state.rotateTask = new RotateImageTask(state.context, angleDegree);
                RotateImageTask rotateImageTask = state.rotateTask;
                PhotosDetailRotateListener photosDetailRotateListener = new PhotosDetailRotateListener(state);
                rotateImageTask.listener = photosDetailRotateListener;
                rotateImageTask.execute(new GalleryMediaItem[]{photo});
                return;
            case R.id.stronglock_btn_rotate_right:
                this.viewMoreActions.setVisibility(View.GONE);
                if (0 >= this.currentPhoto.size) {
                    this.showToast(R.string.stronglock_feature_not_avaiable);
                    return;
                }
                presenter = this.presenter;
                photo = this.currentPhoto;
                angleDegree = 90.0F;
                state = presenter.photoRepository;
                state.cancelTasks();
                state.rotateTask = new RotateImageTask(state.context, angleDegree);
                rotateImageTask = state.rotateTask;
                rotateImageTask.listener = new PhotosDetailRotateListenerAlt(state);
                rotateImageTask.execute(new GalleryMediaItem[]{photo});
                return;
            case R.id.stronglock_img_share:
                // For share, trash and unlock, a tap while the more-actions panel is open only
                // closes the panel; a second tap performs the action. The calls go through
                // presenter.view, which is this activity.
                if (!this.hideMoreActionsIfVisible()) {
                    this.presenter.view.sharePhoto();
                    return;
                } else {
                    return;
                }
            case R.id.stronglock_img_more:
                this.presenter.view.toggleMoreActions();
                return;
            case R.id.stronglock_img_trash:
                if (!this.hideMoreActionsIfVisible()) {
                    this.presenter.view.showDeleteDialog();
                    return;
                } else {
                    return;
                }
            case R.id.stronglock_img_unlock:
                if (!this.hideMoreActionsIfVisible()) {
                    this.presenter.view.showMoveOutDialog();
                    return;
                } else {
                    return;
                }
            case R.id.stronglock_btn_detail:
                BasePresenter presenter2 = this.presenter;
                GalleryMediaItem photo2 = this.currentPhoto;
                ((PhotoDetailMvpView) presenter2.view).showPhotoInfo(photo2);
                return;
            default:
        }
    }

    @Override
    public final void toggleMoreActions() {
        // Visibility is set before the animation starts, so the panel's state is already final
        // when other code reads it.
        if (this.viewMoreActions.getVisibility() == View.VISIBLE) {
            this.viewMoreActions.setVisibility(View.GONE);
            AnimationRes.hideToBottom(this, viewMoreActions);
        } else {
            this.viewMoreActions.setVisibility(View.VISIBLE);
            AnimationRes.showFromTop(this, viewMoreActions);
        }
    }

    // Returns true when the click only closed the more-actions panel
    private boolean hideMoreActionsIfVisible() {
        if (this.viewMoreActions.getVisibility() == View.VISIBLE) {
            this.viewMoreActions.setVisibility(View.GONE);
            AnimationRes.hideToBottom(this, this.viewMoreActions);
            return true;

        } else {
            return false;
        }
    }

    public void initViews() {
        // Binding must come first because the toolbar is built on viewRoot and the pager is used
        // just below.
        ButterKnife.bind(this);
        this.toolBar = new ViewToolBar(this, this.viewRoot);
        this.toolBar.setRightVisibility(View.INVISIBLE);
        ViewToolBar toolBar = this.toolBar;
        toolBar.listener = this;
        toolBar.setBackground(R.drawable.gradient_violet_selector);
        // This Vector is shared with the adapter; showPhotos and showPhotosFocused refill it
        // instead of replacing it.
        this.photos = new Vector<>();
        this.adapter = new SlidingImageAdapter(this, this.photos);
        SlidingImageAdapter slidingImageAdapter = this.adapter;
        slidingImageAdapter.listener = this;
        this.pagerPhotos.setAdapter(slidingImageAdapter);
        // Page changes go to PhotoPageChangeListener, which is given this activity.
        this.pagerPhotos.addOnPageChangeListener(new PhotoPageChangeListener(this));
    }

    protected int getLayoutId() {
        return R.layout.activity_photo_info;
    }
}
