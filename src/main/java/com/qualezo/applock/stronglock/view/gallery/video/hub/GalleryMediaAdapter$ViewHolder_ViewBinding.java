/*
 * Connects a GalleryMediaAdapter.ViewHolder to the views of one row: the constructor looks up the
 * image, video badge, album name and count views into the holder's fields and attaches a click
 * listener to the container, and unbind undoes both. A binding can be unbound only once.
 */
package com.qualezo.applock.stronglock.view.gallery.video.hub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.GalleryMediaClickListener2;
import butterknife.internal.Utils;

@SuppressWarnings("ALL")
public class GalleryMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GalleryMediaAdapter.ViewHolder target;
    private View containerView;

    @UiThread
    public GalleryMediaAdapter$ViewHolder_ViewBinding(final GalleryMediaAdapter.ViewHolder target, View source) {
        this.target = target;
        View view;
        // Optional lookups leave a field null if the row layout lacks that id, while the container
        // lookup below throws when its view is missing.
        target.img = Utils.findOptionalViewAsType(source, R.id.stronglock_imv_gallery, "field 'img'", ImageView.class);
        target.ivHasVideo = Utils.findOptionalViewAsType(source, R.id.stronglock_iv_has_video, "field 'ivHasVideo'", ImageView.class);
        target.tvAlbum = Utils.findOptionalViewAsType(source, R.id.stronglock_tv_albums, "field 'tvAlbum'", TextView.class);
        target.tvCount = Utils.findOptionalViewAsType(source, R.id.stronglock_tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stronglock_cv_container, "method 'onClick'");
        containerView = view;
        // The listener is built from both this binding and the holder; containerView keeps the
        // view so unbind can detach it later.
        view.setOnClickListener(new GalleryMediaClickListener2(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        GalleryMediaAdapter.ViewHolder target = this.target;
        // A second unbind call ends here, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.img = null;
        target.ivHasVideo = null;
        target.tvAlbum = null;
        target.tvCount = null;

        containerView.setOnClickListener(null);
        containerView = null;
    }
}
