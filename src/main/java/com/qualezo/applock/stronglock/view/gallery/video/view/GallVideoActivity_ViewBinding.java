/*
 * Binds GallVideoActivity's views. The constructor finds the root, the bottom banner frame, the
 * empty view and the gallery recycler in the source view and stores them in the activity, checking
 * each typed view's class. No click listeners are bound here. unbind clears those four fields and
 * throws if the binding was already cleared.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.BlankContentView;
import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;

import butterknife.internal.Utils;

public class GallVideoActivity_ViewBinding implements Unbinder {
  private com.qualezo.applock.stronglock.view.gallery.video.view.GallVideoActivity target;

  @android.support.annotation.UiThread
  public GallVideoActivity_ViewBinding(com.qualezo.applock.stronglock.view.gallery.video.view.GallVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stronglock_view_root, "field 'viewRoot'");
    target.viewRoot = view;
    view = Utils.findRequiredViewAsType(source, R.id.stronglock_view_banner_ads_bottom, "field 'viewBannerAdsBottom'", FrameLayout.class);
    target.viewBannerAdsBottom = (FrameLayout) view;
    view = Utils.findRequiredViewAsType(source, R.id.stronglock_empty_view, "field 'emptyView'", BlankContentView.class);
    target.emptyView = (BlankContentView) view;
    view = Utils.findRequiredViewAsType(source, R.id.stronglock_rv_gallery, "field 'rvGallery'", EmptyRecyclerView.class);
    target.rvGallery = (EmptyRecyclerView) view;
  }

  @Override
  @android.support.annotation.CallSuper
  public final void unbind() {
    com.qualezo.applock.stronglock.view.gallery.video.view.GallVideoActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.viewBannerAdsBottom = null;
    target.emptyView = null;
    target.rvGallery = null;
  }
}
