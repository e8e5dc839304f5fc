package unnamed;

import android.view.View;

/**
 * Base of the click listeners that the view bindings hand to their views. A click runs the hook at
 * most once per frame: a second click posted before the first one's frame ends is dropped.
 * Subclasses override one of the hooks; overriding onClick itself skips the debounce.
 */
public abstract class BaseClickListener implements View.OnClickListener {
    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public void onClick(View view) {
        if (enabled) {
            enabled = false;
            view.post(ENABLE_AGAIN);
            doClick(view);
        }
    }

    public void doClick(View view) {
        handleClick(view);
    }

    public void handleClick(View view) {
        onSafeClick(view);
    }

    public void onSafeClick(View view) {
        onViewClicked(view);
    }

    public void onViewClicked(View view) {
    }
}
