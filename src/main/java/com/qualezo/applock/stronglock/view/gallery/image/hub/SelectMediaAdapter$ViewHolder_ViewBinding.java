/*
 * Binds SelectMediaAdapter's picker row holder. Photo, cover, name and video badge are optional
 * lookups that stay null if the layout lacks them. The required row container gets a click
 * listener built from this binding and the holder. unbind nulls all four fields, detaches the
 * listener and may be called just once.
 */
package com.qualezo.applock.stronglock.view.gallery.image.hub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.SelectMediaClickListener;
import butterknife.internal.Utils;

public class SelectMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
        private SelectMediaAdapter.ViewHolder target;

        private View containerView;

        @UiThread
        public SelectMediaAdapter$ViewHolder_ViewBinding(final SelectMediaAdapter.ViewHolder target, View source) {
            this.target = target;

            target.imgPhoto = Utils.findOptionalViewAsType(source, R.id.stronglock_imv_photo, "field 'imgPhoto'", ImageView.class);
            target.imgCover = Utils.findOptionalViewAsType(source, R.id.stronglock_imv_cover, "field 'imgCover'", ImageView.class);
            target.tvName = Utils.findOptionalViewAsType(source, R.id.stronglock_tv_name, "field 'tvName'", TextView.class);
            target.ivVideo = Utils.findOptionalViewAsType(source, R.id.stronglock_iv_is_video, "field 'ivVideo'", ImageView.class);

            // A missing container id throws here because the click method binding needs that view.
            containerView = Utils.findRequiredView(source, R.id.stronglock_cv_container, "method 'onClick'");
            containerView.setOnClickListener(new SelectMediaClickListener(this, target));
        }

        @CallSuper
        @Override
        public final void unbind() {
            SelectMediaAdapter.ViewHolder target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Target is nulled before the views are cleared, so a repeat call fails at the check
            // above.
            this.target = null;

            target.imgPhoto = null;
            target.imgCover = null;
            target.tvName = null;
            target.ivVideo = null;

            containerView.setOnClickListener(null);
            containerView = null;
        }
    }
