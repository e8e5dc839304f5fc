/*
 * Binds GalleryMediaAdapter's album row holder. The image and title are optional lookups, and the
 * row container, which must exist, gets a click listener built from this binding and the holder.
 * unbind clears both fields and the listener, once only.
 */
package com.qualezo.applock.stronglock.view.gallery.image.hub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.GalleryMediaClickListener;
import butterknife.internal.Utils;

public class GalleryMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
        private GalleryMediaAdapter.ViewHolder target;

        private View containerView;

        @UiThread
        public GalleryMediaAdapter$ViewHolder_ViewBinding(final GalleryMediaAdapter.ViewHolder target, View source) {
            this.target = target;

            target.img = Utils.findOptionalViewAsType(source, R.id.stronglock_imv_gallery, "field 'img'", ImageView.class);
            target.tvAlbum = Utils.findOptionalViewAsType(source, R.id.stronglock_tv_albums, "field 'tvAlbum'", TextView.class);

            // This is a required lookup, so a layout without this id fails here at bind time.
            containerView = Utils.findRequiredView(source, R.id.stronglock_cv_container, "method 'onClick'");
            containerView.setOnClickListener(new GalleryMediaClickListener(this, target));
        }

        @CallSuper
        @Override
        public final void unbind() {
            GalleryMediaAdapter.ViewHolder target = this.target;
            // A second unbind throws because the target was already cleared on the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.img = null;
            target.tvAlbum = null;

            containerView.setOnClickListener(null);
            containerView = null;
        }
    }
