/*
 * Binds a SelectVideoAdapter.ViewHolder to its row: the constructor looks up the video image, the
 * cover image and the name text into the holder and sets a click listener on the container, which
 * is the only view that must be present. unbind reverses this once and throws on any later call.
 */
package com.qualezo.applock.stronglock.view.gallery.video.hub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.SelectVideoClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("ALL")
public class SelectVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectVideoAdapter.ViewHolder target;
    private View containerView;

    @UiThread
    public SelectVideoAdapter$ViewHolder_ViewBinding(final SelectVideoAdapter.ViewHolder target, View source) {
        this.target = target;
        View view;
        // Each optional lookup returns null rather than failing when its id is absent from the
        // layout.
        target.imgVideoLeft = Utils.findOptionalViewAsType(source, R.id.stronglock_imv_video_left, "field 'imgVideoLeft'", ImageView.class);
        target.imgCoverLeft = Utils.findOptionalViewAsType(source, R.id.stronglock_imv_cover_left, "field 'imgCoverLeft'", ImageView.class);
        target.tvNameVideoLeft = Utils.findOptionalViewAsType(source, R.id.stronglock_tv_name_video_left, "field 'tvNameVideoLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stronglock_cv_container, "method 'onClick'");
        containerView = view;
        // The listener is built from this binding and the holder; containerView is kept so unbind
        // can detach it.
        view.setOnClickListener(new SelectVideoClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        SelectVideoAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgVideoLeft = null;
        target.imgCoverLeft = null;
        target.tvNameVideoLeft = null;

        containerView.setOnClickListener(null);
        containerView = null;
    }
}
