package unnamed;

import android.view.View;

/**
 * Restores the listener's container after the keyboard hides. A null container is ignored.
 */
final class ShowViewRunnable implements Runnable {
    private KeyboardLayoutListener listener;

    ShowViewRunnable(final KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.container != null) listener.container.setVisibility(View.VISIBLE);
    }
}
