package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.qualezo.applock.stronglock.view.myview.MySearchView;

/**
 * The keyboard's search key: runs the search with the current keyword and hides the keyboard.
 * Other editor actions are left to the default handling.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private MySearchView searchView;

    public SearchEditorActionListener(MySearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        MySearchView.ItfSearchViewListener listener = MySearchView.getListener(searchView);
        if (listener != null) {
            listener.onSearch(searchView.getKeyword());
        }
        InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        }
        return true;
    }
}
