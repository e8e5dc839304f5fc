package com.qualezo.applock.stronglock.vault;

import static com.qualezo.applock.stronglock.vault.PhotoVaultTest.text;
import static com.qualezo.applock.stronglock.vault.VaultDevice.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.video.view.AlbumVideoActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.GallVideoActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.PickVideosActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.ProtectVideoActivity;
import com.qualezo.applock.stronglock.view.vault.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest {

    /**
     * Home → private videos → gallery → pick two → they move into the vault; the album opens, one video
     * plays in the player and is moved back out there, and the other is deleted from the album.
     */
    @Test
    public void videosGoIntoTheVaultAndOutAgain() throws Exception {
        VaultDevice device = new VaultDevice();
        File clips = movies("Clips");
        File first = device.placeVideo(clips, "VID_1.mp4");
        File second = device.placeVideo(clips, "VID_2.mp4");
        File third = device.placeVideo(clips, "VID_3.mp4");
        AppDriver.setupDoneWithPasscode("1234");
        AppSettings.getInstance().prefs.setSetupCompleted(true);

        Activity lock = device.driver.start(AppDriver.launcherIntent());
        typePasscode(lock, "1234");
        HomeActivity home = device.follow(lock, HomeActivity.class);
        tap(home, R.id.stronglock_btn_private_video);
        ProtectVideoActivity vault = device.follow(home, ProtectVideoActivity.class);
        waitFor("the empty vault", () -> vault.emptyView.getVisibility() == View.VISIBLE);

        tap(vault, R.id.stronglock_btn_add);
        GallVideoActivity gallery = device.follow(vault, GallVideoActivity.class);
        RecyclerView albums = gallery.findViewById(R.id.stronglock_rv_gallery);
        waitFor("the device albums", () -> albums.getAdapter().getItemCount() == 1);
        assertEquals("Clips", text(row(albums, 0), R.id.stronglock_tv_albums_left));

        tapRow(albums, 0);
        PickVideosActivity pick = device.follow(gallery, PickVideosActivity.class);
        RecyclerView videos = pick.findViewById(R.id.stronglock_rv_videos);
        assertEquals(3, videos.getAdapter().getItemCount());
        assertEquals("VID_3.mp4", text(row(videos, 0), R.id.stronglock_tv_name_video_left));
        tap(pick, R.id.stronglock_btn_ok);
        assertEquals("Please choose at least one item", ShadowToast.getTextOfLatestToast());
        tapRow(videos, 1);
        tapRow(videos, 2);
        assertEquals("Clips (2)", title(pick));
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
        assertEquals("Clips", text(row(vaultAlbums, 0), R.id.stronglock_tv_albums_left));

        tapRow(vaultAlbums, 0);
        AlbumVideoActivity album = device.follow(vault, AlbumVideoActivity.class);
        RecyclerView items = album.findViewById(R.id.stronglock_rv_videos);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("VID_2.mp4", text(row(items, 0), R.id.stronglock_tv_name_video_center));

        tapRow(items, 0);
        InfoVideoActivity player = device.follow(album, InfoVideoActivity.class);
        assertEquals("VID_2.mp4", title(player));
        VideoView videoView = player.findViewById(R.id.stronglock_video_view);
        assertEquals(inVault(second).getAbsolutePath(), shadowOf(videoView).getVideoPath());

        tap(player, R.id.stronglock_img_unlock);
        confirmDialog();
        // The player goes on with the video that is left.
        waitFor("the move out", () -> "VID_1.mp4".equals(title(player)));
        assertTrue(second.exists());
        assertFalse(inVault(second).exists());
        device.closed(player, album);
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals("VID_1.mp4", text(row(items, 0), R.id.stronglock_tv_name_video_center));

        tap(album, R.id.stronglock_img_right);
        tapRow(items, 0);
        tap(album, R.id.stronglock_img_trash);
        confirmDialog();
        waitFor("the delete", album::isFinishing);
        assertFalse(inVault(first).exists());
        assertFalse(first.exists());

        device.closed(album, vault);
        waitFor("the empty vault again", () -> vault.emptyView.getVisibility() == View.VISIBLE);
    }
}
