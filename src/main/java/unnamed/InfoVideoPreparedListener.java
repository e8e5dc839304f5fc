/*
 * When the media player reports that the video is ready, this puts the info screen's media
 * controller into its playing state. It sets playing, swaps in the pause icon, sets the progress
 * bar from the video's current position and duration, and then starts the controller's progress
 * updater.
 */
package unnamed;

import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;
import com.qualezo.applock.stronglock.view.myview.MyMediaControllerView;

public final class InfoVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private InfoVideoActivity activity;

    public InfoVideoPreparedListener(InfoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MyMediaControllerView mediaController = InfoVideoActivity.getMediaController(this.activity);
        mediaController.playing = true;
        mediaController.btnPause.setImageDrawable(ContextCompat.getDrawable(mediaController.context, R.drawable.ic_pause_white));
        mediaController.mProgress.setProgress(mediaController.videoView.getCurrentPosition());
        mediaController.mProgress.setMax(mediaController.videoView.getDuration());
        // post queues progressUpdater on the progress bar's message queue rather than running it
        // immediately, so the updater starts on the UI thread after this callback returns.
        mediaController.mProgress.post(mediaController.progressUpdater);
    }
}
