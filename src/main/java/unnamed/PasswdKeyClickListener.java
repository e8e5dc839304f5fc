/*
 * Click handler for one digit key of a PasswdView; it passes the key's index to handleDigitClick.
 */
package unnamed;

import android.view.View;

import com.qualezo.stronglock.looks.myview.passwd.PasswdView;

public final class PasswdKeyClickListener implements View.OnClickListener {

    private int numberIndex;
    private PasswdView passwdView;

    public PasswdKeyClickListener(PasswdView view, int index) {
        this.passwdView = view;
        // The index is fixed when the listener is built, so each key needs its own listener.
        this.numberIndex = index;
    }

    @Override
    public final void onClick(View view) {
        PasswdView.handleDigitClick(passwdView, numberIndex);
    }
}
