package com.qualezo.applock.stronglock.vault;

import static com.qualezo.applock.stronglock.vault.PhotoVaultTest.text;
import static com.qualezo.applock.stronglock.vault.VaultDevice.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumAllActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.PickMediaItemActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.ProtectPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import unnamed.AppUtils;

/** The rules the photo vault's moves rest on. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVaultRulesTest {

    /** Picks every photo of the device album and moves them in, as GallAllActivity opens the picker. */
    private static void moveAllIn(VaultDevice device) {
        PickMediaItemActivity pick = device.open(PickMediaItemActivity.class, "photo_album",
                AppUtils.getPhotoAlbums(AppDriver.app()).get(0));
        RecyclerView photos = pick.findViewById(R.id.stronglock_rv_photos);
        for (int i = 0; i < photos.getAdapter().getItemCount(); i++) {
            tapRow(photos, i);
        }
        tap(pick, R.id.stronglock_btn_ok);
        confirmDialog();
        waitFor("the move", pick::isFinishing);
    }

    /**
     * A name already in the vault folder gets a number instead of replacing the file there, and the
     * album's select-all then moves both back out to the camera folder.
     */
    @Test
    public void sameNameIsNumberedInTheVaultAndBothComeBack() throws Exception {
        VaultDevice device = new VaultDevice();
        File camera = pictures("Camera");
        File photo = device.placePhoto(camera, "IMG_1.jpg", 40, 20);
        moveAllIn(device);
        assertFalse(photo.exists());
        device.placePhoto(camera, "IMG_1.jpg", 20, 40);
        moveAllIn(device);
        File vaultCamera = inVault(camera);
        assertEquals(Arrays.asList("IMG_1.jpg", "IMG_1_1.jpg"), sorted(vaultCamera.list()));
        assertEquals(40, shownPixels(new File(vaultCamera, "IMG_1.jpg"))[0].length);
        assertEquals(20, shownPixels(new File(vaultCamera, "IMG_1_1.jpg"))[0].length);

        ProtectPhotoActivity vault = device.open(ProtectPhotoActivity.class, null, null);
        RecyclerView albums = vault.findViewById(R.id.stronglock_rv_vault);
        waitFor("the vault album", () -> albums.getAdapter().getItemCount() == 1);
        tapRow(albums, 0);
        DetailAlbumAllActivity album = device.follow(vault, DetailAlbumAllActivity.class);
        assertEquals(2, ((RecyclerView) album.findViewById(R.id.stronglock_rv_photos)).getAdapter().getItemCount());
        tap(album, R.id.stronglock_img_right);
        tap(album, R.id.stronglock_img_select_all);
        assertEquals("Camera (2)", title(album));
        tap(album, R.id.stronglock_img_unlock);
        confirmDialog();
        waitFor("the move out", album::isFinishing);
        assertEquals(Arrays.asList("IMG_1.jpg", "IMG_1_1.jpg"), sorted(camera.list()));
        assertEquals(0, vaultCamera.list().length);
    }

    /**
     * An empty file cannot be picked; a picked file that is gone by the time of the move stays out,
     * the others go in, and the picker says the move failed and stays open.
     */
    @Test
    public void pickerRefusesAnEmptyFileAndReportsAFileThatCouldNotMove() throws Exception {
        VaultDevice device = new VaultDevice();
        File camera = pictures("Camera");
        device.placeEmptyPhoto(camera, "BROKEN.jpg");
        File kept = device.placePhoto(camera, "IMG_1.jpg", 40, 20);
        File gone = device.placePhoto(camera, "IMG_2.jpg", 40, 20);
        PickMediaItemActivity pick = device.open(PickMediaItemActivity.class, "photo_album",
                AppUtils.getPhotoAlbums(AppDriver.app()).get(0));
        RecyclerView photos = pick.findViewById(R.id.stronglock_rv_photos);
        TextView title = pick.findViewById(R.id.stronglock_tv_title);
        assertEquals("BROKEN.jpg", text(row(photos, 2), R.id.stronglock_tv_name));
        tapRow(photos, 2);
        assertEquals("This file is empty or damaged and cannot be chosen", ShadowToast.getTextOfLatestToast());
        assertEquals("Camera", title.getText().toString());
        tapRow(photos, 0);
        tapRow(photos, 1);
        assertEquals("Camera (2)", title.getText().toString());
        assertTrue(gone.delete());
        tap(pick, R.id.stronglock_btn_ok);
        confirmDialog();
        waitFor("the failed move", () -> "Could not move the files to the vault".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pick.isFinishing());
        assertTrue(inVault(kept).isFile());
        assertFalse(kept.exists());
        assertFalse(inVault(gone).exists());
    }

    /**
     * A photo opened from its album's "more" menu: the viewer shares it through the app's file
     * provider, describes it (name, size), turns it left and deletes it, closing with the last photo.
     */
    @Test
    public void viewerSharesDescribesTurnsLeftAndDeletes() throws Exception {
        VaultDevice device = new VaultDevice();
        File photo = device.placePhoto(pictures("Camera"), "IMG_1.jpg", 40, 20);
        moveAllIn(device);
        ProtectPhotoActivity vault = device.open(ProtectPhotoActivity.class, null, null);
        RecyclerView albums = vault.findViewById(R.id.stronglock_rv_vault);
        waitFor("the vault album", () -> albums.getAdapter().getItemCount() == 1);
        tapRow(albums, 0);
        DetailAlbumAllActivity album = device.follow(vault, DetailAlbumAllActivity.class);
        RecyclerView items = album.findViewById(R.id.stronglock_rv_photos);
        row(items, 0).findViewById(R.id.stronglock_open_more).performClick();
        chooseFromMenu(0, "Open");
        InfoPhotoActivity viewer = device.follow(album, InfoPhotoActivity.class);
        File shown = inVault(photo);

        tap(viewer, R.id.stronglock_img_share);
        Intent chooser = shadowOf(AppDriver.app()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.qualezo.applock.stronglock.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/dont_remove/.vault" + photo.getAbsolutePath()));

        tap(viewer, R.id.stronglock_img_more);
        tap(viewer, R.id.stronglock_btn_detail);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("IMG_1.jpg", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("Size: " + Formatter.formatFileSize(viewer, shown.length())));
        answerDialog(DialogInterface.BUTTON_POSITIVE);

        tap(viewer, R.id.stronglock_img_more);
        tap(viewer, R.id.stronglock_btn_rotate_left);
        waitFor("the rotation", () -> PhotoVaultTest.rotated(shown) && noDialogShowing());
        int[][] pixels = shownPixels(shown);
        // Turned left, the blue left half is now at the bottom.
        assertTrue(isRed(pixels[5][10]));
        assertTrue(isBlue(pixels[35][10]));

        tap(viewer, R.id.stronglock_img_trash);
        confirmDialog();
        waitFor("the delete", viewer::isFinishing);
        assertFalse(shown.exists());
        assertFalse(photo.exists());
    }

    /** Without storage access the vault screen says why and closes. */
    @Test
    public void refusedStorageClosesTheVault() {
        VaultDevice device = new VaultDevice(false);
        ProtectPhotoActivity vault = device.open(ProtectPhotoActivity.class, null, null);
        ShadowActivity.PermissionsRequest request = shadowOf(vault).getLastRequestedPermission();
        assertNotNull(request);
        vault.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.idle(100);
        assertEquals("Storage permission is needed to show your photos and videos", ShadowToast.getTextOfLatestToast());
        assertTrue(vault.isFinishing());
    }

    private static java.util.List<String> sorted(String[] names) {
        Arrays.sort(names);
        return Arrays.asList(names);
    }
}
