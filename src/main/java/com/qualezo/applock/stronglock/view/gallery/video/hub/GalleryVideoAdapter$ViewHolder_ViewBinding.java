/*
 * Binds a GalleryVideoAdapter.ViewHolder to its row: the constructor fills the thumbnail and
 * album-name fields from the row view and puts a click listener on the container, and unbind
 * clears those fields and that listener again.
 */
package com.qualezo.applock.stronglock.view.gallery.video.hub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.GalleryVideoClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("ALL")
public class GalleryVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GalleryVideoAdapter.ViewHolder target;
    private View containerView;

    @UiThread
    public GalleryVideoAdapter$ViewHolder_ViewBinding(final GalleryVideoAdapter.ViewHolder target, View source) {
        this.target = target;
        View view;
        // Either field is left null when the layout has no matching id, whereas the container
        // lookup fails outright.
        target.imgThumb = Utils.findOptionalViewAsType(source, R.id.stronglock_imv_gallery_left, "field 'imgThumb'", ImageView.class);
        target.tvAlbums = Utils.findOptionalViewAsType(source, R.id.stronglock_tv_albums_left, "field 'tvAlbums'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stronglock_cv_container, "method 'onClick'");
        containerView = view;
        view.setOnClickListener(new GalleryVideoClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        GalleryVideoAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled before the fields, so a repeat call hits the check above and throws.
        this.target = null;
        target.imgThumb = null;
        target.tvAlbums = null;

        containerView.setOnClickListener(null);
        containerView = null;
    }
}
