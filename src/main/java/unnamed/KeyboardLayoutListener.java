package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Detects the soft keyboard from how much of the window height is covered. It hides container
 * while the keyboard shows and restores it 250 ms after the keyboard goes.
 */
final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private View view;
    final ViewGroup container;

    KeyboardLayoutListener(final View view, final ViewGroup container) {
        this.view = view;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        Rect displayRect = new Rect();
        view.getWindowVisibleDisplayFrame(displayRect);
        int heightDiff = view.getRootView().getHeight() - (displayRect.bottom - displayRect.top);
        // The keyboard counts as showing when more than a third of the root height is hidden.
        // Example: root 1800 px and visible frame 1000 px give a difference of 800, which is more
        // than 600.
        boolean showing = heightDiff > view.getRootView().getHeight() / 3;
        // Acts only when the state changes, compared against a static flag shared by all
        // listeners.
        if (showing != AppLockHelper.keyboardVisible) {
            if (showing) {
                if (container != null) container.setVisibility(View.GONE);
            } else {
                // The delay lets the layout settle before the container reappears.
                new Handler().postDelayed(new ShowViewRunnable(this), 250);
            }
            AppLockHelper.keyboardVisible = showing;
        }
    }
}
