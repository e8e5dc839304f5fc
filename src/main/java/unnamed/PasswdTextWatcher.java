/*
 * Text watcher that hides the IndicView of a PasswdStatusView while the field holds text and shows
 * it again once the text is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.qualezo.stronglock.looks.myview.passwd.PasswdStatusView;

public final class PasswdTextWatcher implements TextWatcher {


    private PasswdStatusView passwdStatusView;

    public PasswdTextWatcher(PasswdStatusView view) {
        this.passwdStatusView = view;
    }

    /**
     * Only onTextChanged reacts; the after and before callbacks do nothing.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int after) {
        // Tests the length of the whole text rather than the change counts: any non-empty text
        // hides the indicator and refreshes its theme, while deleting the last character shows it
        // again without a refresh.
        if (s.length() != 0) {
            PasswdStatusView.getIndicView(passwdStatusView).setVisibility(View.INVISIBLE);
            PasswdStatusView.getIndicView(passwdStatusView).refreshTheme();
        } else {
            PasswdStatusView.getIndicView(passwdStatusView).setVisibility(View.VISIBLE);
        }
    }
}
