/*
 * Click handler that reports a passed check to the password check listener of a
 * PasswdWithIndicView.
 */
package unnamed;

import android.view.View;

import com.qualezo.stronglock.looks.myview.passwd.PasswdWithIndicView;

public final class PasswdWithIndicClickListener implements View.OnClickListener {

    private PasswdWithIndicView passwdWithIndicView;

    public PasswdWithIndicClickListener(PasswdWithIndicView view) {
        this.passwdWithIndicView = view;
    }

    @Override
    public final void onClick(View view) {
        // The listener is fetched twice; when none is set, the click does nothing.
        if (PasswdWithIndicView.getPasswordCheckListener(passwdWithIndicView) != null) {
            PasswdWithIndicView.getPasswordCheckListener(passwdWithIndicView).onCheckPassed();
        }
    }
}
