package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.qualezo.applock.stronglock.view.myview.MySearchView;

/**
 * Searches as the user types: every change sends the current keyword to the search listener.
 */
public final class SearchTextWatcher implements TextWatcher {
    private MySearchView searchView;

    public SearchTextWatcher(MySearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        MySearchView.ItfSearchViewListener listener = MySearchView.getListener(searchView);
        if (listener != null) {
            listener.onSearch(searchView.getKeyword());
        }
    }
}
