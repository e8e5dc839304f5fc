/*
 * Click handler that forwards a cancel press to PasswdView.handleCancel; the clicked view itself
 * is not used.
 */
package unnamed;

import android.view.View;

import com.qualezo.stronglock.looks.myview.passwd.PasswdView;

public final class PasswdClearClickListener implements View.OnClickListener {

    private PasswdView passwdView;

    public PasswdClearClickListener(PasswdView view) {
        this.passwdView = view;
    }

    @Override
    public final void onClick(View v) {
        PasswdView.handleCancel(passwdView);
    }
}
