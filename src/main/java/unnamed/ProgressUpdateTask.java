package unnamed;

import android.widget.VideoView;

import com.qualezo.applock.stronglock.view.myview.MyMediaControllerView;

/**
 * Moves the controller's seek bar to the video's position about once a second, and re-posts
 * itself until the screen removes it. While the user drags the bar it is left alone. The bar's
 * maximum is the duration, set when the video is prepared.
 */
public final class ProgressUpdateTask implements Runnable {
    private final MyMediaControllerView controller;

    public ProgressUpdateTask(MyMediaControllerView controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        VideoView videoView = MyMediaControllerView.getVideoView(controller);
        if (videoView != null && !MyMediaControllerView.isDragging(controller)) {
            controller.mProgress.setProgress(videoView.getCurrentPosition());
        }
        // Removing first keeps a single loop, even when the runnable was posted again on a new
        // video.
        controller.mProgress.removeCallbacks(this);
        controller.mProgress.postDelayed(this, 1000);
    }
}
