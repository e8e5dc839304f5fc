/*
 * Controls a video screen's on-screen buttons, bound with ButterKnife to a view supplied by the
 * caller rather than being a view itself. Callers assign videoView and listener. Clicks toggle the
 * play state, seek 15 seconds from the stored currentPosition, or ask for the next or previous
 * video, and each result goes to listener. Static accessors expose the video view, listener,
 * progress Runnable and the private dragging flag, and setDragging returns the value it stored.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import unnamed.AnimationRes;
import unnamed.Logger;
import unnamed.ProgressUpdateTask;

public class MyMediaControllerView {
    /**
     * One instance is created per controller with this object and handed out by
     * getProgressUpdater.
     */
    public Runnable progressUpdater = new ProgressUpdateTask(this);
    @BindView(R.id.stronglock_btn_pause)
    public ImageView btnPause;
    @BindView(R.id.stronglock_btn_ffwd)
    ImageView btnFfwd;
    @BindView(R.id.stronglock_btn_rew)
    ImageView btnRew;
    @BindView(R.id.stronglock_btn_next_video)
    ImageView btnNext;
    @BindView(R.id.stronglock_btn_prev_video)
    ImageView btnPrev;
    @BindView(R.id.stronglock_time_progress)
    public SeekBar mProgress;
    public Context context;
    public VideoView videoView;
    /**
     * Starts true, so the first pause click switches to paused and shows the play icon.
     */
    public boolean playing = true;
    /**
     * Playback position in milliseconds that seeks start from. This class refreshes it from
     * videoView only on the pause click, and being public, other code can write it too.
     */
    public int currentPosition;
    public ItfMediaControllerListener listener;
    private boolean dragging;

    public static VideoView getVideoView(MyMediaControllerView view) {
        return view.videoView;
    }

    public static boolean setDragging(MyMediaControllerView view, boolean dragging) {
        view.dragging = dragging;
        return dragging;
    }

    public static Runnable getProgressUpdater(MyMediaControllerView view) {
        return view.progressUpdater;
    }

    public static boolean isDragging(MyMediaControllerView view) {
        return view.dragging;
    }

    public static ItfMediaControllerListener getListener(MyMediaControllerView view) {
        return view.listener;
    }

    /**
     * Binds the annotated fields and the click handler inside view, so that view must contain
     * every required id. videoView and listener stay null until assigned.
     */
    public MyMediaControllerView(Context context, View view) {
        this.context = context;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.stronglock_btn_pause, R.id.stronglock_btn_ffwd, R.id.stronglock_btn_rew,
            R.id.stronglock_btn_next_video, R.id.stronglock_btn_prev_video, R.id.stronglock_media_controller})
    public void onClick(View v) {
        // Every click, including one on the controller container, plays the fade animation first.
        // The container id has no case below, so the animation is all it gets.
        v.startAnimation(AnimationRes.fadeAnimation);
        switch (v.getId()) {
            case R.id.stronglock_btn_pause:
                playing = !playing;
                // Reads the live position so that a following seek starts from where playback
                // actually is.
                currentPosition = videoView.getCurrentPosition();
                if (playing) {
                    btnPause.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pause_white));
                }else {
                    btnPause.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_play_white));
                }
                if (listener != null) {
                    listener.onPlayStateChanged(playing);
                }
                break;
            case R.id.stronglock_btn_ffwd:
                // Example: at 50000 ms in a 60000 ms video this gives 65000, which is clamped to
                // 60000.
                currentPosition += 15000;
                Logger.log("getDuration: " + videoView.getDuration(), new Object[0]);
                if (currentPosition > videoView.getDuration()) {
                    currentPosition = videoView.getDuration();
                }
                // Unlike the pause, next and previous cases, this call is not null-checked, so
                // listener must be assigned before the seek buttons can be pressed.
                listener.onSeekForward(currentPosition);
                break;
            case R.id.stronglock_btn_rew:
                // Example: from 10000 ms this gives -5000, which is raised to 0.
                currentPosition -= 15000;
                if (currentPosition < 0) {
                    currentPosition = 0;
                }
                listener.onSeekBackward(currentPosition);
                break;
            case R.id.stronglock_btn_next_video:
                if (listener != null) {
                    listener.onNext();
                }
                break;

            case R.id.stronglock_btn_prev_video:
                if (listener != null) {
                    listener.onPrevious();
                }
                break;
        }
    }

    /**
     * Callbacks from the screen that owns the video. onClick here calls the play-state, seek, next
     * and previous methods.
     */
    public interface ItfMediaControllerListener {
        void onPlayStateChanged(boolean state);

        void onControlsTouched();

        void onSeekForward(int progress);

        void onSeekBackward(int progress);

        void onNext();

        void onPrevious();

        void setControlsVisible(boolean visible);
    }
}
