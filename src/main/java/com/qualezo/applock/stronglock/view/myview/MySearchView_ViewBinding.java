/*
 * Connects MySearchView to its layout. The constructor fills the four view fields and sets a click
 * listener on the clear button. unbind clears those fields and that listener, and throws if run
 * twice.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.ClearClickListener;
import butterknife.internal.Utils;

public class MySearchView_ViewBinding implements Unbinder {
    private MySearchView target;
    private View clearButtonView;
    @UiThread
    public MySearchView_ViewBinding(final MySearchView target, View source){
        this.target = target;
        target.mainSearchView = Utils.findRequiredView(source, R.id.stronglock_main_search_view, "field 'mainSearchView'");
        target.searchView = Utils.findRequiredView(source, R.id.stronglock_search_view, "field 'searchView'");
        // This lookup is optional, yet MySearchView's constructor uses edtSearch right after
        // binding, so the layout must still contain it.
        target.edtSearch = Utils.findOptionalViewAsType(source, R.id.stronglock_edt_search, "field 'edtSearch'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.stronglock_img_dimmis, "field 'imvDelStrSearch' and method 'onClick'");
        target.imvDelStrSearch = Utils.castView(view, R.id.stronglock_img_dimmis,"field 'imvDelStrSearch'", ImageView.class);
        // Kept so unbind can detach the listener, since the clear button's field is nulled first.
        clearButtonView = view;
        view.setOnClickListener(new ClearClickListener(this, target));

    }
    @Override
    @CallSuper
    public final void unbind() {
        MySearchView t = target;
        // A repeated unbind is caught here.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        t.mainSearchView = null;
        t.searchView = null;
        t.edtSearch = null;
        t.imvDelStrSearch = null;

        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
