/*
 * Binds the activity's views by id and routes taps on the two clear rows to click handlers. The
 * constructor fills the activity's fields and keeps the two clickable views. unbind nulls those
 * fields and detaches the listeners, and can be called only once.
 */
package com.qualezo.applock.stronglock.view.cache;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.EmptyDataCacheClickHandler;
import unnamed.EmptyDataCacheViewClickHandler;
import butterknife.internal.Utils;

public class EmptyDataCacheActivity_ViewBinding implements Unbinder {
  private EmptyDataCacheActivity target;
  /**
   * The clickable views are kept here so that unbind can remove their listeners without looking
   * them up again.
   */
  private View clearCacheView;
  private View clearDataView;

  @UiThread
  public EmptyDataCacheActivity_ViewBinding(EmptyDataCacheActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing from the layout, so a layout change breaks
    // binding at once rather than later with a null field.
    target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_view_root, "field 'viewRoot'");
    target.tvDataSize = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_data, "field 'tvDataSize'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_cache, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stronglock_lnl_clear_cache, "field 'lnlClearCache' and method 'onClick'");
    target.lnlClearCache = Utils.castView(view, R.id.stronglock_lnl_clear_cache, "field 'lnlClearCache'", LinearLayout.class);
    clearCacheView = view;
    // Each row gets its own handler object, constructed with both this binding and the target.
    view.setOnClickListener(new EmptyDataCacheClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.stronglock_lnl_clear_data, "field 'lnlClearData' and method 'onClick'");
    target.lnlClearData = Utils.castView(view, R.id.stronglock_lnl_clear_data, "field 'lnlClearData'", LinearLayout.class);
    clearDataView = view;
    view.setOnClickListener(new EmptyDataCacheViewClickHandler(this, target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    EmptyDataCacheActivity target = this.target;
    // A second call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.tvDataSize = null;
    target.tvCacheSize = null;
    target.lnlClearCache = null;
    target.lnlClearData = null;

    // Removing the listeners stops the handlers, which hold the target, from keeping the activity
    // alive.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    clearDataView.setOnClickListener(null);
    clearDataView = null;
  }
}
