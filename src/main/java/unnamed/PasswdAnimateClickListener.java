/*
 * Click handler that dims the pressed view and then calls notifyIfMinLength on a PasswdView.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.qualezo.stronglock.looks.myview.passwd.PasswdView;

public final class PasswdAnimateClickListener implements View.OnClickListener {

    private PasswdView passwdView;


    public PasswdAnimateClickListener(PasswdView view) {
        this.passwdView = view;
    }

    @Override
    public final void onClick(View view) {
        // A new full-to-half opacity animation is built on every click, rather than using the
        // shared ViewUtils instance.
        view.startAnimation(new AlphaAnimation(1.0f, 0.5f));
        passwdView.notifyIfMinLength();
    }
}
