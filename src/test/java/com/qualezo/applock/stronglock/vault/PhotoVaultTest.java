package com.qualezo.applock.stronglock.vault;

import static com.qualezo.applock.stronglock.vault.VaultDevice.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumAllActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.GallAllActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.PickMediaItemActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.ProtectPhotoActivity;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PhotoVaultTest {

    /**
     * Home → private photos → gallery → pick two → they move into the vault; the album opens, one photo
     * is turned right, moved back out, and the other is deleted.
     */
    @Test
    public void photosGoIntoTheVaultAndOutAgain() throws Exception {
        VaultDevice device = new VaultDevice();
        File camera = pictures("Camera");
        File first = device.placePhoto(camera, "IMG_1.jpg", 40, 20);
        File second = device.placePhoto(camera, "IMG_2.jpg", 40, 20);
        File third = device.placePhoto(camera, "IMG_3.jpg", 40, 20);
        AppDriver.setupDoneWithPasscode("1234");
        AppSettings.getInstance().prefs.setSetupCompleted(true);

        Activity lock = device.driver.start(AppDriver.launcherIntent());
        typePasscode(lock, "1234");
        HomeActivity home = device.follow(lock, HomeActivity.class);
        tap(home, R.id.stronglock_btn_private_photo);
        ProtectPhotoActivity vault = device.follow(home, ProtectPhotoActivity.class);
        waitFor("the empty vault", () -> vault.emptyView.getVisibility() == View.VISIBLE);

        tap(vault, R.id.stronglock_btn_add);
        GallAllActivity gallery = device.follow(vault, GallAllActivity.class);
        RecyclerView albums = gallery.findViewById(R.id.stronglock_rv_gallery);
        waitFor("the device albums", () -> albums.getAdapter().getItemCount() == 1);
        assertEquals("Camera", text(row(albums, 0), R.id.stronglock_tv_albums));

        tapRow(albums, 0);
        PickMediaItemActivity pick = device.follow(gallery, PickMediaItemActivity.class);
        RecyclerView photos = pick.findViewById(R.id.stronglock_rv_photos);
        assertEquals(3, photos.getAdapter().getItemCount());
        // Newest first: IMG_3, IMG_2, IMG_1.
        assertEquals("IMG_3.jpg", text(row(photos, 0), R.id.stronglock_tv_name));
        tap(pick, R.id.stronglock_btn_ok);
        assertEquals("Please choose at least one item", ShadowToast.getTextOfLatestToast());
        tapRow(photos, 1);
        tapRow(photos, 2);
        assertEquals("Camera (2)", title(pick));
        tap(pick, R.id.stronglock_btn_ok);
        confirmDialog();
        waitFor("the move", pick::isFinishing);
        assertEquals("Moved to the vault", ShadowToast.getTextOfLatestToast());
        assertFalse(first.exists());
        assertFalse(second.exists());
        assertTrue(third.exists());
        assertTrue(inVault(first).isFile());
        assertTrue(inVault(second).isFile());

        device.closed(pick, gallery);
        assertTrue("the gallery closes after a move", gallery.isFinishing());
        device.closed(gallery, vault);
        RecyclerView vaultAlbums = vault.findViewById(R.id.stronglock_rv_vault);
        waitFor("the vault album", () -> vaultAlbums.getAdapter().getItemCount() == 1);
        assertEquals("Camera", text(row(vaultAlbums, 0), R.id.stronglock_tv_albums));

        tapRow(vaultAlbums, 0);
        DetailAlbumAllActivity album = device.follow(vault, DetailAlbumAllActivity.class);
        RecyclerView items = album.findViewById(R.id.stronglock_rv_photos);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("IMG_2.jpg", text(row(items, 0), R.id.stronglock_tv_name));

        tapRow(items, 0);
        InfoPhotoActivity info = device.follow(album, InfoPhotoActivity.class);
        assertEquals("IMG_2.jpg", title(info));
        File shown = inVault(second);
        assertEquals(20, shownPixels(shown).length);
        tap(info, R.id.stronglock_img_more);
        tap(info, R.id.stronglock_btn_rotate_right);
        waitFor("the rotation", () -> rotated(shown) && noDialogShowing());
        int[][] pixels = shownPixels(shown);
        // 40 x 20 turned right is 20 wide and 40 high, the blue left half now on top.
        assertEquals(40, pixels.length);
        assertEquals(20, pixels[0].length);
        assertTrue(isBlue(pixels[5][10]));
        assertTrue(isRed(pixels[35][10]));

        tap(info, R.id.stronglock_img_unlock);
        confirmDialog();
        // The viewer goes on with the photo that is left.
        waitFor("the move out", () -> "IMG_1.jpg".equals(title(info)));
        assertTrue(second.exists());
        assertFalse(inVault(second).exists());
        assertEquals(40, shownPixels(second).length);
        device.closed(info, album);
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals("IMG_1.jpg", text(row(items, 0), R.id.stronglock_tv_name));

        tap(album, R.id.stronglock_img_right);
        tapRow(items, 0);
        assertEquals("Camera (1)", title(album));
        tap(album, R.id.stronglock_img_trash);
        confirmDialog();
        waitFor("the delete", album::isFinishing);
        assertFalse(inVault(first).exists());
        assertFalse(first.exists());

        device.closed(album, vault);
        waitFor("the empty vault again", () -> vault.emptyView.getVisibility() == View.VISIBLE);

        // The gallery has the photo that came back, and not the deleted one.
        tap(vault, R.id.stronglock_btn_add);
        GallAllActivity galleryAgain = device.follow(vault, GallAllActivity.class);
        RecyclerView albumsAgain = galleryAgain.findViewById(R.id.stronglock_rv_gallery);
        waitFor("the device albums", () -> albumsAgain.getAdapter().getItemCount() == 1);
        tapRow(albumsAgain, 0);
        PickMediaItemActivity pickAgain = device.follow(galleryAgain, PickMediaItemActivity.class);
        RecyclerView photosAgain = pickAgain.findViewById(R.id.stronglock_rv_photos);
        assertEquals(2, photosAgain.getAdapter().getItemCount());
        assertEquals("IMG_2.jpg IMG_3.jpg", names(photosAgain));
    }

    /** The names the picker lists, sorted. */
    static String names(RecyclerView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.stronglock_tv_name));
        }
        java.util.Collections.sort(names);
        return String.join(" ", names);
    }

    static boolean rotated(File file) {
        try {
            return shownPixels(file).length == 40;
        } catch (Exception e) {
            return false;
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
