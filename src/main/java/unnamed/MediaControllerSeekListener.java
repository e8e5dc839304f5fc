package unnamed;

import android.widget.SeekBar;
import android.widget.VideoView;

import com.qualezo.applock.stronglock.view.myview.MyMediaControllerView;

/**
 * Seek bar handler of the video controller: dragging seeks the video and keeps the controls on
 * screen; the progress updater pauses while the finger is down.
 */
public final class MediaControllerSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final MyMediaControllerView controller;

    public MediaControllerSeekListener(MyMediaControllerView controller) {
        this.controller = controller;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        MyMediaControllerView.setDragging(controller, true);
        seekBar.removeCallbacks(MyMediaControllerView.getProgressUpdater(controller));
        if (MyMediaControllerView.getListener(controller) != null) {
            MyMediaControllerView.getListener(controller).onControlsTouched();
        }
    }

    /**
     * Only moves made by the user seek; updates from the progress task are ignored.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        VideoView videoView = MyMediaControllerView.getVideoView(controller);
        if (fromUser && videoView != null) {
            videoView.seekTo(progress);
            // The seek buttons step from this position.
            controller.currentPosition = progress;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        MyMediaControllerView.setDragging(controller, false);
        seekBar.post(MyMediaControllerView.getProgressUpdater(controller));
        // Restarts the auto-hide timer of the controls.
        if (MyMediaControllerView.getListener(controller) != null) {
            MyMediaControllerView.getListener(controller).setControlsVisible(true);
        }
    }
}
