/*
 * Lists stored intruder photos and lets the user select several to save to the gallery or delete.
 * onCreate binds views, installs the adapter and toolbar, requests storage-write permission and
 * posts ad setup. onCheckPassed loads the list on an io thread and delivers it on the main thread.
 * The adapter reports taps through OnItemClickListener: a plain tap opens ViewIntrudeImgActivity,
 * and selection changes show or hide the bottom bar. The static helpers give listener objects
 * access to the adapter, the reload, and the save and delete flows for the current selection.
 */
package com.qualezo.applock.stronglock.view.gallery.housebreaker;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Vector;

import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.DeleteFilesCallbackAdapter;
import unnamed.GalleryAlbum;
import unnamed.GalleryMediaItem;
import io.reactivex.schedulers.Schedulers;
import unnamed.IntruderPhotoLoader;
import unnamed.IntrudeMgrAdRunnable;
import unnamed.IntrudeMgrBackClickListener;
import unnamed.IntrudeMgrClearListener;
import unnamed.IntrudeMgrDeleteConsumer;
import unnamed.IntrudeMgrDialogListener;
import unnamed.IntrudeMgrCancelListener;
import unnamed.IntrudeMgrListConsumer;
import unnamed.IntrudeMgrNoopCancelListener;
import unnamed.IntrudeMgrPermissionConsumer;
import unnamed.IntrudeMgrRefreshConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.PermissionRequest;
import io.reactivex.Single;

public class IntrudeMgrActivity
        extends MyBasicActivity
        implements IntruderAdapter.OnItemClickListener
{
    @BindView(R.id.stronglock_recycler_view)
    RecyclerView recyclerView;
    public IntruderAdapter adapter;
    @BindView(R.id.stronglock_tool_bar)
    Toolbar toolBar;
    @BindView(R.id.stronglock_ll_bottom_nav_container)
    LinearLayout llBottomNavContainer;
    @BindView(R.id.stronglock_rl_view_root)
    RelativeLayout rlViewRoot;

    /**
     * Selected adapter positions index this vector directly, so it must hold the same items in the
     * same order as the adapter's list.
     */
    public Vector<GalleryMediaItem> intruders = new Vector<>();
    public GalleryAlbum photoAlbum = new GalleryAlbum();

    @BindView(R.id.stronglock_view_ad)
    public FrameLayout viewAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intrude_mgr);
        ButterKnife.bind(this);

        adapter = new IntruderAdapter();
        recyclerView.setAdapter(adapter);

        toolBar.setTitle(R.string.stronglock_intruder_manager);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolBar.setNavigationOnClickListener(new IntrudeMgrBackClickListener(this));

        // A failed request is only logged; the list then stays unloaded until an activity started
        // from here returns.
        new PermissionRequest(this)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new IntrudeMgrPermissionConsumer(this), throwable -> {
                    Logger.logError(throwable.getMessage());
                });

        adapter.listener = this;

        // Posting defers ad setup until onCreate has returned and the current main-thread message
        // has finished.
        new Handler().post(new IntrudeMgrAdRunnable(this));
    }


    /**
     * Loads on an io thread and delivers to the consumer on the main thread, where views may be
     * touched; it runs again after every return from a started activity.
     */
    public void onCheckPassed() {
        Single.create(IntruderPhotoLoader.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IntrudeMgrListConsumer(this));
    }


    @Override
    public void onBackPressed() {
        // With a selection, back asks to discard it instead of leaving. A dialog already showing
        // is dismissed first so only one is open, and the new one can only be closed with its
        // buttons.
        if (!getSelectedIntruders().isEmpty()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.stronglock_msg_discard_selected))
                    .setPositiveButton(R.string.stronglock_action_ok, new IntrudeMgrCancelListener(this))
                    .setNegativeButton(R.string.stronglock_action_no, new IntrudeMgrNoopCancelListener(this))
                    .setCancelable(false)
                    .show();
            return;
        }
        super.onBackPressed();
    }

    @OnClick({
            R.id.stronglock_tv_save_to_gallery,
            R.id.stronglock_tv_delete,
            R.id.stronglock_tv_cancel
    })
    public void onViewClicked(View view) {
        // Save and delete each pass through a confirmation dialog; cancel clears the selection at
        // once, which hides the bottom bar through onSelectionChanged.
        switch (view.getId()) {
            case R.id.stronglock_tv_save_to_gallery:
                AppUtils.showConfirmDialog(this, R.string.stronglock_confirm_save_intruder_images_to_gallery, new IntrudeMgrClearListener(this));
                break;
            case R.id.stronglock_tv_delete:
                AppUtils.showConfirmDialog(this, R.string.stronglock_confirm_delete_intruder_image, new IntrudeMgrDialogListener(this));
                break;
            case R.id.stronglock_tv_cancel:
                adapter.clearSelection();
                break;
        }
    }

    /**
     * Maps each selected position to its item in intruders, in HashSet iteration order rather than
     * sorted order; a position at or past the vector's size throws. Example: selection {4, 1}
     * yields the items at indices 4 and 1.
     */
    private Vector<GalleryMediaItem> getSelectedIntruders() {
        Vector intruders = this.intruders;
        HashSet<Integer> selected_photo = this.adapter.selectedPositions;

        Vector selected = new Vector();
        for (Integer item : selected_photo) {
            selected.add(intruders.get(item));
        }
        return selected;
    }


    @Override
    public final void onItemClick(int pos) {
        intruders.get(pos);

        Intent intent = new Intent(this, ViewIntrudeImgActivity.class);
        intent.putExtra("indexFocus", pos);
        intent.putExtra("photo_album", photoAlbum);
        startActivityForResult(intent, 0);

    }


    @Override
    public final void onSelectionChanged() {
        llBottomNavContainer.setVisibility(adapter.hasSelection() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onCheckPassed();
    }

    public static IntruderAdapter getAdapter(IntrudeMgrActivity act) {
        return act.adapter;
    }

    public static void reloadIntruders(IntrudeMgrActivity act) {
        act.onCheckPassed();
    }

    public static void saveSelectedToGallery(IntrudeMgrActivity act) {
        AppUtils.showProgressDialog(act, R.string.stronglock_saving);

        AppUtils.saveToGallery(act.getSelectedIntruders(), new IntrudeMgrDeleteConsumer(act));
    }

    /**
     * The selection is copied into an ArrayList for the delete task, which reports back through
     * the wrapped refresh consumer.
     */
    public static void deleteSelectedIntruders(IntrudeMgrActivity act) {
        Vector<GalleryMediaItem> files = act.getSelectedIntruders();
        ArrayList<GalleryMediaItem> arrayOfDisplayableFile = new ArrayList<>();
        arrayOfDisplayableFile.addAll(files);

        new DeleteMediaFilesTask(act, new DeleteFilesCallbackAdapter(new IntrudeMgrRefreshConsumer(act))).execute(arrayOfDisplayableFile);
    }


}
