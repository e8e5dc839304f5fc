/*
 * Binds one photo cell's views and attaches two click handlers: one on the delete icon and one on
 * the whole container. The views that get click handlers are kept so that unbind can detach them.
 * unbind also nulls the holder's fields and throws on a second call.
 */
package com.qualezo.applock.stronglock.view.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.DiySelectPhotosItemClickHandlerAlt;
import unnamed.DiySelectPhotosItemClickHandler;
import butterknife.internal.Utils;

public class DiySelectPhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiySelectPhotosAdapter.ViewHolder target;

  private View containerView;

  private View deleteView;

  @UiThread
  public DiySelectPhotosAdapter$ViewHolder_ViewBinding(DiySelectPhotosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.stronglock_imv_photo, "field 'imgPhoto'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.stronglock_imv_covert, "field 'imgCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_name, "field 'tvName'", TextView.class);
    // The delete icon is both a field and a click source, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.stronglock_img_delete_item_diy_photo_select, "field 'imgDele' and method 'onClick'");
    target.imgDele = Utils.castView(view, R.id.stronglock_img_delete_item_diy_photo_select, "field 'imgDele'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DiySelectPhotosItemClickHandler(this, target));
    // The container is only a click source and has no field on the holder, so it is stored here
    // alone.
    view = Utils.findRequiredView(source, R.id.stronglock_cv_container, "method 'onClick'");
    containerView = view;
    view.setOnClickListener(new DiySelectPhotosItemClickHandlerAlt(this, target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    DiySelectPhotosAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.imgCover = null;
    target.tvName = null;
    target.imgDele = null;

    // Listeners are removed so the handlers, which hold the view holder, stop referring to it.
    deleteView.setOnClickListener(null);
    deleteView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
