/*
 * Binds AlbumVideoActivity's views. The constructor finds each required view in the source view,
 * stores it in the activity's fields, and attaches click listeners to the trash, select-all and
 * unlock images. It keeps those three images so unbind can later detach their listeners. unbind
 * nulls the activity's view fields and may run only once per binding.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.AlbumVideoFirstButtonListener;
import unnamed.AlbumVideoSecondButtonListener;
import unnamed.AlbumVideoThirdButtonListener;
import butterknife.internal.Utils;

public class AlbumVideoActivity_ViewBinding implements Unbinder {
  private com.qualezo.applock.stronglock.view.gallery.video.view.AlbumVideoActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set in the constructor.
   */
  private View viewImgTrash;
  private View viewImgSelectAll;
  private View viewImgUnlock;

  @android.support.annotation.UiThread
  public AlbumVideoActivity_ViewBinding(final com.qualezo.applock.stronglock.view.gallery.video.view.AlbumVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is a required one, checked against the view class where a type is given, and the
    // text passed names the field or method for the error message.
    view = Utils.findRequiredView(source, R.id.stronglock_view_root, "field 'viewRoot'");
    target.viewRoot = view;
    view = Utils.findRequiredViewAsType(source, R.id.stronglock_rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.rvVideos = (RecyclerView) view;
    view = Utils.findRequiredView(source, R.id.stronglock_contaner_banner_ads, "field 'contanerBannerAds'");
    target.contanerBannerAds = view;
    view = Utils.findRequiredViewAsType(source, R.id.stronglock_view_banner_ads, "field 'viewBannerAds'", FrameLayout.class);
    target.viewBannerAds = (FrameLayout) view;
    view = Utils.findRequiredView(source, R.id.stronglock_bottom_tabs, "field 'bottomTabs'");
    target.bottomTabs = view;
    view = Utils.findRequiredView(source, R.id.stronglock_img_trash, "method 'onClick'");
    viewImgTrash = view;
    // Each of the three image listeners receives both this binding and the activity.
    view.setOnClickListener(new AlbumVideoFirstButtonListener(this,target));
    view = Utils.findRequiredView(source, R.id.stronglock_img_select_all, "method 'onClick'");
    viewImgSelectAll = view;
    view.setOnClickListener(new AlbumVideoSecondButtonListener(this,target));
    view = Utils.findRequiredView(source, R.id.stronglock_img_unlock, "method 'onClick'");
    viewImgUnlock = view;
    view.setOnClickListener(new AlbumVideoThirdButtonListener(this,target));
  }

  @Override
  @android.support.annotation.CallSuper
  public final void unbind() {
    com.qualezo.applock.stronglock.view.gallery.video.view.AlbumVideoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.rvVideos = null;
    target.contanerBannerAds = null;
    target.viewBannerAds = null;
    target.bottomTabs = null;

    viewImgTrash.setOnClickListener(null);
    viewImgTrash = null;
    viewImgSelectAll.setOnClickListener(null);
    viewImgSelectAll = null;
    viewImgUnlock.setOnClickListener(null);
    viewImgUnlock = null;
  }
}
