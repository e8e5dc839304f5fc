package com.qualezo.applock.stronglock.vault;

import static com.qualezo.applock.stronglock.vault.PhotoVaultTest.text;
import static com.qualezo.applock.stronglock.vault.VaultDevice.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.image.view.DetailAlbumAllActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.GallAllActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity;
import com.qualezo.applock.stronglock.view.gallery.image.view.PickMediaItemActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;
import com.qualezo.applock.stronglock.view.home.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VaultTabTest {

    /**
     * The home screen's vault tab: "+" lists photos and videos of a folder together; what is moved in
     * shows on the tab as one album with its count and video badge, and a photo moved out from the
     * viewer leaves the tab's count at once (the viewer's event reaches the tab).
     */
    @Test
    public void vaultTabTakesPhotosAndVideosAndFollowsMovesOut() throws Exception {
        VaultDevice device = new VaultDevice();
        File camera = pictures("Camera");
        File photo1 = device.placePhoto(camera, "IMG_1.jpg", 40, 20);
        File photo2 = device.placePhoto(camera, "IMG_2.jpg", 40, 20);
        File video = device.placeVideo(camera, "VID_1.mp4");
        AppDriver.setupDoneWithPasscode("1234");

        Activity lock = device.driver.start(AppDriver.launcherIntent());
        typePasscode(lock, "1234");
        StartActivity start = device.follow(lock, StartActivity.class);
        ((ViewPager) start.findViewById(R.id.stronglock_viewpager)).setCurrentItem(StartActivity.getVaultTabPosition(start));
        AppDriver.idle(100);
        RecyclerView tab = StartActivity.getVaultFragment(start).getView().findViewById(R.id.stronglock_rv_vault);
        waitFor("the empty vault tab", () -> tab.getVisibility() == View.GONE);

        tap(start, R.id.stronglock_btn_add);
        GallAllActivity gallery = device.follow(start, GallAllActivity.class);
        RecyclerView albums = gallery.findViewById(R.id.stronglock_rv_gallery);
        waitFor("the device albums", () -> albums.getAdapter().getItemCount() == 1);
        tapRow(albums, 0);
        PickMediaItemActivity pick = device.follow(gallery, PickMediaItemActivity.class);
        RecyclerView media = pick.findViewById(R.id.stronglock_rv_photos);
        // Newest first: the video, then IMG_2 and IMG_1; only the video has the video mark.
        assertEquals(3, media.getAdapter().getItemCount());
        assertEquals("VID_1.mp4", text(row(media, 0), R.id.stronglock_tv_name));
        assertEquals(View.VISIBLE, row(media, 0).findViewById(R.id.stronglock_iv_is_video).getVisibility());
        assertEquals(View.GONE, row(media, 1).findViewById(R.id.stronglock_iv_is_video).getVisibility());
        tapRow(media, 0);
        tapRow(media, 1);
        tap(pick, R.id.stronglock_btn_ok);
        confirmDialog();
        waitFor("the move", pick::isFinishing);
        assertTrue(inVault(video).isFile());
        assertTrue(inVault(photo2).isFile());
        assertTrue(photo1.exists());
        device.closed(pick, gallery);
        device.closed(gallery, start);

        waitFor("the vault tab's album", () -> tab.getAdapter().getItemCount() == 1);
        View albumRow = row(tab, 0);
        assertEquals("Camera", text(albumRow, R.id.stronglock_tv_albums));
        assertEquals("2", text(albumRow, R.id.stronglock_tv_count));
        assertEquals(View.VISIBLE, albumRow.findViewById(R.id.stronglock_iv_has_video).getVisibility());

        tapRow(tab, 0);
        DetailAlbumAllActivity album = device.follow(start, DetailAlbumAllActivity.class);
        RecyclerView items = album.findViewById(R.id.stronglock_rv_photos);
        assertEquals("VID_1.mp4", text(row(items, 0), R.id.stronglock_tv_name));
        tapRow(items, 0);
        InfoVideoActivity player = device.follow(album, InfoVideoActivity.class);
        assertEquals("VID_1.mp4", title(player));
        device.closed(player, album);

        tapRow(items, 1);
        InfoPhotoActivity viewer = device.follow(album, InfoPhotoActivity.class);
        assertEquals("IMG_2.jpg", title(viewer));
        tap(viewer, R.id.stronglock_img_unlock);
        confirmDialog();
        // The home screen is still behind two screens, and its tab already counts one.
        waitFor("the vault tab's new count", () -> "1".equals(text(row(tab, 0), R.id.stronglock_tv_count)));
        assertTrue(photo2.exists());
        assertFalse(inVault(photo2).exists());
    }
}
