/*
 * Fills a row holder's image and checkbox fields from its item view. ButterKnife.bind(this,
 * itemView) in the holder's constructor finds this class by the nested class's binary name, and
 * unbind clears both fields and may run only once.
 */
package com.qualezo.applock.stronglock.view.gallery.housebreaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import butterknife.internal.Utils;

public class IntruderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntruderAdapter.ViewHolder target;

  @UiThread
  public IntruderAdapter$ViewHolder_ViewBinding(IntruderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are optional, so a missing id leaves the field null.
    target.imageView = Utils.findOptionalViewAsType(source, R.id.stronglock_imageView, "field 'imageView'", ImageView.class);
    target.checkbox = Utils.findOptionalViewAsType(source, R.id.stronglock_checkbox, "field 'checkbox'", CheckBox.class);
  }

  @CallSuper
  @Override
  public final void unbind() {
    IntruderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.checkbox = null;
  }
}
