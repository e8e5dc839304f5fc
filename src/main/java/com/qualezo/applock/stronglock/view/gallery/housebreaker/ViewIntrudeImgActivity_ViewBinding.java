/*
 * Binds the two views ViewIntrudeImgActivity adds on top of those InfoPhotoActivity_ViewBinding
 * binds; the parent binding runs first and is released last.
 */
package com.qualezo.applock.stronglock.view.gallery.housebreaker;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity_ViewBinding;

import butterknife.internal.Utils;

public class ViewIntrudeImgActivity_ViewBinding extends InfoPhotoActivity_ViewBinding {
  private ViewIntrudeImgActivity target;

  @UiThread
  public ViewIntrudeImgActivity_ViewBinding(ViewIntrudeImgActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvSaveToGallery = Utils.findOptionalViewAsType(source, R.id.stronglock_tv_save_to_gallery, "field 'tvSaveToGallery'", TextView.class);
    target.viewAd = Utils.findOptionalViewAsType(source, R.id.stronglock_view_ad, "field 'viewAd'", FrameLayout.class);
  }

  /**
   * Clears this class's own fields and rejects a second call before the parent unbind clears the
   * inherited ones.
   */
  @Override
  public final void unbind() {
    ViewIntrudeImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveToGallery = null;
    target.viewAd = null;

    super.unbind();
  }
}
