/*
 * Binds the icon, switch and two labels of a NavigationItem by id and casts each to its expected
 * type; a missing or wrongly typed child makes the constructor throw. unbind clears the four
 * fields and the target, and a second call throws.
 */
package com.qualezo.applock.stronglock.view.myview.navigate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import butterknife.internal.Utils;

public class NavigationItem_ViewBinding implements Unbinder {
  private NavigationItem target;

  @UiThread
  public NavigationItem_ViewBinding(NavigationItem target, View source) {
    this.target = target;

    // All four lookups search under source, and none depends on another, so their order does not
    // matter.
    target.navIcon = Utils.findRequiredViewAsType(source, R.id.stronglock_nav_icon, "field 'navIcon'", ImageView.class);
    target.navSwitch = Utils.findRequiredViewAsType(source, R.id.stronglock_nav_switch, "field 'navSwitch'", SwitchCompat.class);
    target.navText1 = Utils.findRequiredViewAsType(source, R.id.stronglock_nav_text1, "field 'navText1'", TextView.class);
    target.navText2 = Utils.findRequiredViewAsType(source, R.id.stronglock_nav_text2, "field 'navText2'", TextView.class);
  }

  @Override
  @CallSuper public final void unbind() {
    NavigationItem target = this.target;
    // Clearing the field after this check is what makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navIcon = null;
    target.navSwitch = null;
    target.navText1 = null;
    target.navText2 = null;
  }
}
