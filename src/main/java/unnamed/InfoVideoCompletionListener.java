package unnamed;

import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.video.view.InfoVideoActivity;
import com.qualezo.applock.stronglock.view.myview.MyMediaControllerView;

/**
 * When the video ends, the controller switches to its paused state with the play icon, so the next
 * tap on it plays the video again from the start.
 */
public final class InfoVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    private InfoVideoActivity activity;

    public InfoVideoCompletionListener(InfoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        MyMediaControllerView mediaController = InfoVideoActivity.getMediaController(this.activity);
        mediaController.playing = false;
        mediaController.currentPosition = 0;
        mediaController.btnPause.setImageDrawable(ContextCompat.getDrawable(mediaController.context, R.drawable.ic_play_white));
        mediaController.mProgress.setProgress(mediaController.mProgress.getMax());
    }
}
