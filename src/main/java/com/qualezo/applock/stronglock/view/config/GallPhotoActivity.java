/*
 * Album list used in DIY theme setup, built on GallAllActivity. It shows a confirm button labelled
 * with the selected photo count out of 10, and the button is enabled only at exactly 10. An album
 * click opens PickPhotoActivity with the current selection and theme index, for result 9999. That
 * result replaces the selection, and the label is refreshed in onResume. appReceiver is registered
 * for "INTENT_FILTER_FINISH_ACTIVITY" in onCreate and unregistered in onDestroy. Back with a
 * non-empty selection asks for confirmation first.
 */
package com.qualezo.applock.stronglock.view.config;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.image.view.GallAllActivity;
import com.qualezo.applock.stronglock.view.myview.MyButton;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.GalleryAlbum;
import unnamed.GalleryMediaItem;
import unnamed.GallPhotoClickListener;
import unnamed.GallPhotoDialogListener;

public class GallPhotoActivity extends GallAllActivity {
    /**
     * Goes straight to the base back handling through superOnBackPressed, skipping this class's
     * confirmation dialog.
     */
    public static void doBack(GallPhotoActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBtnConfirm.setVisibility(View.VISIBLE);
        // Defaults to theme 0 when the extra is missing.
        themeIndex = getIntent().getIntExtra("INDEX_THEME", 0);
        mBtnConfirm.setOnClickListener(new GallPhotoClickListener(this));

        // Disable animation
        overridePendingTransition(0, 0);

        registerReceiver(appReceiver, new IntentFilter("INTENT_FILTER_FINISH_ACTIVITY"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        StringBuilder builder = new StringBuilder(getResources().getString(R.string.stronglock_confirm_photos));
        // With 3 photos selected the label reads the confirm text followed by " (3/10)".
        builder.append(" (").append(selectedPhotos.size()).append("/10").append(")");

        mBtnConfirm.setText(builder.toString());
        mBtnConfirm.setEnabled(selectedPhotos.size() == 10);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(appReceiver);
        super.onDestroy();
    }

    @Override
    public final void onAlbumClick(GalleryAlbum album) {
        Intent intent = new Intent(this, PickPhotoActivity.class);
        intent.putExtra("photo_album", album);
        intent.putExtra("EXTRA_SELECTED_PHOTOS", selectedPhotos);
        intent.putExtra("INDEX_THEME", themeIndex);
        // Only presence is checked; the flag is always forwarded as true.
        if(getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }

        startActivityForResult(intent, 9999);
    }

    private ArrayList<GalleryMediaItem> selectedPhotos = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result code is not checked. A result with extras replaces the selection, while a
        // null intent or missing extras leaves it unchanged.
        if(requestCode == 9999 && intent != null && intent.getExtras() != null) {
            selectedPhotos = (ArrayList) intent.getExtras().getSerializable("EXTRA_SELECTED_PHOTOS");
        }
    }

    @BindView(R.id.stronglock_btn_diy_confirm)
    MyButton mBtnConfirm;

    /**
     * Carries the same selection, theme index and secondary flag forward to the passcode screen.
     */
    public static void openConfirmPass(GallPhotoActivity context){
        Intent intent = new Intent(context, DoLockConfirmPassActivity.class);
        intent.putExtra("EXTRA_SELECTED_PHOTOS", context.selectedPhotos);
        intent.putExtra("INDEX_THEME", context.themeIndex);
        if(context.getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if(!selectedPhotos.isEmpty()){
            AppUtils.showConfirmDialog(this, R.string.stronglock_confirm_exit_setup_diy, new GallPhotoDialogListener(this), null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Calls GallAllActivity's onBackPressed, bypassing the override above.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    private int themeIndex;
}
