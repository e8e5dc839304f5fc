package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.qualezo.applock.stronglock.view.myview.MySearchView;

/**
 * Shows the cursor again when the search field is touched; the touch itself goes on as usual.
 */
public final class SearchTouchListener implements View.OnTouchListener {
    private MySearchView searchView;

    public SearchTouchListener(MySearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        searchView.edtSearch.setCursorVisible(true);
        return false;
    }
}
