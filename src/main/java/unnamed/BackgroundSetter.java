/*
 * Runnable that sets a stored drawable as a view's background when run, which
 * ViewUtils.setBackgroundDelayed uses to defer the change through View.post.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

final class BackgroundSetter implements Runnable {

    private View view;
    private Drawable background;

    BackgroundSetter(View view, Drawable background) {
        this.view = view;
        this.background = background;
    }

    @Override
    public final void run() {
        view.setBackground(background);
    }
}
