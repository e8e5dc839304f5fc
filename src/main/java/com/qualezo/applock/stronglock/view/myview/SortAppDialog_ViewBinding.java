/*
 * Connects SortAppDialog to its layout. For each of the three criterion rows, the two order rows
 * and the OK button, the constructor finds the required view, casts it into the dialog's field,
 * keeps it for unbind, and attaches a click listener built from this binding and the dialog.
 * unbind clears the six fields and detaches the six listeners, and throws if called a second time.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.AscendingClickListener;
import unnamed.DateClickListener;
import unnamed.DescendingClickListener;
import unnamed.NameClickListener;
import unnamed.OkClickListener;
import unnamed.SizeClickListener;
import butterknife.internal.Utils;

public class SortAppDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null marks the bindings as cleared.
     */
    private SortAppDialog target;
    /**
     * unbind detaches listeners through these references after the dialog's own fields are already
     * null.
     */
    private View nameView;
    private View dateView;
    private View sizeView;
    private View ascendingView;
    private View descendingView;
    private View okView;

    @UiThread
    public SortAppDialog_ViewBinding(final SortAppDialog target, View source){
        this.target = target;
        // A missing id makes findRequiredView throw with this description, and castView throws
        // likewise if the view is not an AppCompatCheckedTextView.
        View view = Utils.findRequiredView(source, R.id.stronglock_ck_tv_by_name, "field 'ckTVName' and method 'onClick'");
        // The dialog's view fields are package-private, so this assignment works only from the
        // same package.
        target.ckTVName = Utils.castView(view, R.id.stronglock_ck_tv_by_name, "field 'ckTVName'", AppCompatCheckedTextView.class);
        nameView = view;
        view.setOnClickListener(new NameClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.stronglock_ck_tv_by_date, "field 'ckTVDate' and method 'onClick'");
        target.ckTVDate = Utils.castView(view,R.id.stronglock_ck_tv_by_date, "field 'ckTVDate'", AppCompatCheckedTextView.class);
        dateView = view;
        view.setOnClickListener(new DateClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.stronglock_ck_tv_by_size, "field 'ckTVSize' and method 'onClick'");
        target.ckTVSize = Utils.castView(view,R.id.stronglock_ck_tv_by_size, "field 'ckTVSize'", AppCompatCheckedTextView.class);
        sizeView = view;
        view.setOnClickListener(new SizeClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.stronglock_ck_tv_acs, "field 'ckTVAscending' and method 'onClick'");
        target.ckTVAscending = Utils.castView(view,R.id.stronglock_ck_tv_acs, "field 'ckTVAscending'", AppCompatCheckedTextView.class);
        ascendingView = view;
        view.setOnClickListener(new AscendingClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.stronglock_ck_tv_des, "field 'ckTVDescending' and method 'onClick'");
        target.ckTVDescending = Utils.castView(view,R.id.stronglock_ck_tv_des, "field 'ckTVDescending'", AppCompatCheckedTextView.class);
        descendingView = view;
        view.setOnClickListener(new DescendingClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.stronglock_btn_ok, "field 'btnOk' and method 'onClick'");
        // Cast to Button, unlike the five check rows.
        target.btnOk = Utils.castView(view,R.id.stronglock_btn_ok, "field 'btnOk'", Button.class);
        okView = view;
        view.setOnClickListener(new OkClickListener(this, target));
    }
    @Override
    @CallSuper
    public final void unbind() {
        SortAppDialog t = target;
        // A second unbind fails here at once.
        if (t == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the binding counts as unbound from this point on.
        this.target = null;
        t.ckTVName = null;
        t.ckTVDate = null;
        t.ckTVSize = null;
        t.ckTVAscending = null;
        t.ckTVDescending = null;
        t.btnOk = null;

        nameView.setOnClickListener(null);
        nameView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        sizeView.setOnClickListener(null);
        sizeView = null;
        ascendingView.setOnClickListener(null);
        ascendingView = null;
        descendingView.setOnClickListener(null);
        descendingView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
