/*
 * Wraps an existing search-bar layout. The constructor binds its views with ButterKnife and
 * attaches a text watcher, an editor-action listener and a touch listener, each given this
 * instance. The clear button empties the field, getKeyword returns the normalised query, and
 * isSearchViewVisible reports whether the search container is visible. Events reach the owner
 * through the public listener field, which the static getListener also exposes.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchTouchListener;
import unnamed.StringUtils;

public class MySearchView {
    public ItfSearchViewListener listener;
    @BindView(R.id.stronglock_main_search_view)
    public View mainSearchView;
    @BindView(R.id.stronglock_search_view)
    public View searchView;
    @BindView(R.id.stronglock_edt_search)
    public EditText edtSearch;
    @BindView(R.id.stronglock_img_dimmis)
    ImageView imvDelStrSearch;
    private Context context;

    public static ItfSearchViewListener getListener(MySearchView view) {
        return view.listener;
    }

    public static Context getContext(MySearchView view) {
        return view.context;
    }

    public MySearchView(Context context, View source) {
        this.context = context;
        // Must run before the three listener calls below, because binding is what assigns
        // edtSearch.
        ButterKnife.bind(this, source);

        edtSearch.addTextChangedListener(new SearchTextWatcher(this));
        edtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        edtSearch.setOnTouchListener(new SearchTouchListener(this));
    }

    @OnClick
    public void onClick(View v) {
        // Only the clear button is handled, and it is the only view the binding gives a click
        // listener.
        if (v.getId() == R.id.stronglock_img_dimmis) {
            edtSearch.setCursorVisible(true);
            String keyword = edtSearch.getText().toString();
            edtSearch.setText("");
            // The text is read before it is cleared, so the callback fires only if the field was
            // already empty. Clearing "abc" just empties it, and a second tap on the empty field
            // calls onSearchCleared.
            if (TextUtils.isEmpty(keyword) && listener != null) {
                listener.onSearchCleared();
            }
        }
    }

    public final void clearSearchText() {
        if (!StringUtils.isEmptyText(edtSearch.getText().toString())) {
            edtSearch.setText("");
        }
    }

    public final String getKeyword() {
        // Example: "  Camera " becomes "camera". Lowercasing uses the default locale.
        return edtSearch.getText().toString().trim().toLowerCase();
    }

    public final boolean isSearchViewVisible() {
        // INVISIBLE and GONE both count as not visible.
        return searchView.getVisibility()==View.VISIBLE;
    }
    public interface ItfSearchViewListener {
        void onSearchCleared();
        void onSearch(String keyword);
    }
}
