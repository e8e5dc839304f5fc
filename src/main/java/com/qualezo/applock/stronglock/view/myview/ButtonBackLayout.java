/*
 * Consumes back-key events inside the layout while a listener is set and calls it once per key
 * release. Releases that come too soon after the last handled one are ignored. Without a listener,
 * back events go through normal dispatch.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/**
 * Intercepts the device back key and forwards it to a listener.
 */
public class ButtonBackLayout extends RelativeLayout {
    @Nullable
    private ButtonBackLayout.BackButtonListener backButtonListener;

    public ButtonBackLayout(Context context) {
        super(context);
    }


    public ButtonBackLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public ButtonBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackButtonListener(@Nullable final ButtonBackLayout.BackButtonListener listener) {
        backButtonListener = listener;
    }

    /**
     * Starts at construction time, so a back release in the first 200 ms after the layout is
     * created is also ignored.
     */
    private long lastBackPressTime = System.currentTimeMillis();

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && backButtonListener != null) {

            long now = System.currentTimeMillis();
            long diff = now - lastBackPressTime;
            // ignore back presses within 200 ms of the previous one
            if (event.getAction() == KeyEvent.ACTION_UP && diff > 200) {
                // Updated only on a handled release: after one at 900 ms, a release at 1000 ms is
                // ignored (100 ms), but one at 1150 ms fires (250 ms) because 900 is still the
                // reference.
                lastBackPressTime = now;

                backButtonListener.onBackPressed();
            }

            // Back events are consumed whether or not the listener ran, so they never reach the
            // parent while a listener is set.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public interface BackButtonListener {
            void onBackPressed();
        }
}
