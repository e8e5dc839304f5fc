package com.qualezo.applock.stronglock.vault;

import static com.qualezo.applock.stronglock.vault.VaultDevice.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.task.GetVideoInDeviceTask;
import com.qualezo.applock.stronglock.view.gallery.video.view.AlbumVideoActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.PickVideosActivity;
import com.qualezo.applock.stronglock.view.gallery.video.view.ProtectVideoActivity;
import com.qualezo.applock.stronglock.view.myview.MyMediaControllerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import unnamed.AppUtils;
import unnamed.GalleryAlbum;

/** The rules the video vault's player and album rest on. */
@RunWith(RobolectricTestRunner.class)
public class VideoVaultRulesTest {

    /**
     * The player (opened from the album's "more" menu) steps to the next and previous video, shares
     * and describes the one it shows and deletes it; the album then moves all that is left back out
     * with select-all and closes once empty.
     */
    @Test
    public void playerStepsAndDeletesAndTheAlbumEmptiesWithSelectAll() throws Exception {
        VaultDevice device = new VaultDevice();
        File clips = movies("Clips");
        File first = device.placeVideo(clips, "VID_1.mp4");
        File second = device.placeVideo(clips, "VID_2.mp4");
        File third = device.placeVideo(clips, "VID_3.mp4");
        PickVideosActivity pick = device.open(PickVideosActivity.class, "video_album",
                AppUtils.getVideoAlbums(AppDriver.app(), null).get(0));
        RecyclerView videos = pick.findViewById(R.id.stronglock_rv_videos);
        for (int i = 0; i < 3; i++) {
            tapRow(videos, i);
        }
        tap(pick, R.id.stronglock_btn_ok);
        confirmDialog();
        waitFor("the move", pick::isFinishing);

        ProtectVideoActivity vault = device.open(ProtectVideoActivity.class, null, null);
        RecyclerView albums = vault.findViewById(R.id.stronglock_rv_vault);
        waitFor("the vault album", () -> albums.getAdapter().getItemCount() == 1);
        tapRow(albums, 0);
        AlbumVideoActivity album = device.follow(vault, AlbumVideoActivity.class);
        RecyclerView items = album.findViewById(R.id.stronglock_rv_videos);
        assertEquals(3, items.getAdapter().getItemCount());

        row(items, 0).findViewById(R.id.stronglock_open_more).performClick();
        chooseFromMenu(0, "Open");
        InfoVideoActivity player = device.follow(album, InfoVideoActivity.class);
        TextView title = player.findViewById(R.id.stronglock_tv_title);
        assertEquals("VID_3.mp4", title.getText().toString());
        tap(player, R.id.stronglock_btn_next_video);
        assertEquals("VID_2.mp4", title.getText().toString());
        tap(player, R.id.stronglock_btn_prev_video);
        tap(player, R.id.stronglock_btn_prev_video);
        assertEquals("VID_3.mp4", title.getText().toString());
        tap(player, R.id.stronglock_img_share);
        Intent share = shadowOf(AppDriver.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.qualezo.applock.stronglock.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/dont_remove/.vault" + third.getAbsolutePath()));
        tap(player, R.id.stronglock_img_detail);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("VID_3.mp4", ((TextView) detail.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        tap(player, R.id.stronglock_img_trash);
        confirmDialog();
        waitFor("the delete", () -> "VID_2.mp4".equals(title.getText().toString()));
        assertFalse(inVault(third).exists());
        assertFalse(third.exists());
        device.closed(player, album);
        assertEquals(2, items.getAdapter().getItemCount());

        tap(album, R.id.stronglock_img_right);
        tap(album, R.id.stronglock_img_select_all);
        assertEquals("Clips (2)", title(album));
        tap(album, R.id.stronglock_img_unlock);
        confirmDialog();
        waitFor("the move out", album::isFinishing);
        assertTrue(first.isFile());
        assertTrue(second.isFile());
        assertFalse(inVault(first).exists());
    }

    /**
     * The player starts the video it is opened on; once the video is ready the controls show it
     * playing, the pause key pauses and resumes it, and at the end the controls go back to "play".
     */
    @Test
    public void playerPlaysPausesAndEnds() throws Exception {
        VaultDevice device = new VaultDevice();
        File video = device.placeVideo(movies("Clips"), "VID_1.mp4");
        PickVideosActivity pick = device.open(PickVideosActivity.class, "video_album",
                AppUtils.getVideoAlbums(AppDriver.app(), null).get(0));
        tapRow(pick.findViewById(R.id.stronglock_rv_videos), 0);
        tap(pick, R.id.stronglock_btn_ok);
        confirmDialog();
        waitFor("the move", pick::isFinishing);

        java.util.List<GalleryAlbum> vaultAlbums = new java.util.ArrayList<>();
        GetVideoInDeviceTask load = new GetVideoInDeviceTask("GET_PRIVATE_VIDEO", AppDriver.app());
        load.listener = vaultAlbums::addAll;
        load.execute();
        waitFor("the vault's albums", () -> !vaultAlbums.isEmpty());
        Intent open = new Intent(AppDriver.app(), InfoVideoActivity.class);
        open.putExtra("indexFocus", 0);
        open.putExtra("video_album", vaultAlbums.get(0));
        InfoVideoActivity player = (InfoVideoActivity) device.driver.start(open);
        ShadowVideoView screen = shadowOf((VideoView) player.findViewById(R.id.stronglock_video_view));
        assertEquals(inVault(video).getAbsolutePath(), screen.getVideoPath());
        assertEquals(ShadowVideoView.START, screen.getCurrentVideoState());

        // The device's player has the video ready.
        screen.getOnPreparedListener().onPrepared(null);
        MyMediaControllerView controls = InfoVideoActivity.getMediaController(player);
        assertTrue(controls.playing);
        tap(player, R.id.stronglock_btn_pause);
        assertFalse(controls.playing);
        assertEquals(ShadowVideoView.PAUSE, screen.getCurrentVideoState());
        tap(player, R.id.stronglock_btn_pause);
        assertTrue(controls.playing);
        assertEquals(ShadowVideoView.START, screen.getCurrentVideoState());

        // The video has played to its end.
        screen.getOnCompletionListener().onCompletion(null);
        assertFalse(controls.playing);
        assertEquals(controls.mProgress.getMax(), controls.mProgress.getProgress());
    }
}
