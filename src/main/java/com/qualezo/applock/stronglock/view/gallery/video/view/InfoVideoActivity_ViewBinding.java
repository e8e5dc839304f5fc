/*
 * Wires InfoVideoActivity's @BindView fields and its onClick handler to views under a given root,
 * in ButterKnife's Unbinder pattern. The constructor looks up four fields, then gives five
 * clickable views an InfoVideoActivityClickListener that holds this binding and the target. Each
 * clickable view is kept in its own field so unbind can detach its listener. Unbinding works once:
 * it nulls the target's fields, clears the listeners and throws on a second call.
 */
package com.qualezo.applock.stronglock.view.gallery.video.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.InfoVideoActivityClickListener;
import butterknife.internal.Utils;

public class InfoVideoActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    private InfoVideoActivity target;
    private View viewTrash;
    private View viewUnlock;
    private View viewShare;
    private View viewDetail;
    private View viewContainer;

    @UiThread
    public InfoVideoActivity_ViewBinding(final InfoVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks that the view is a VideoView; the quoted text labels
        // the error if the id is missing.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.stronglock_video_view, "field 'videoView'", VideoView.class);
        target.viewRoot = Utils.findRequiredView(source, R.id.stronglock_view_root, "field 'viewRoot'");
        target.viewBottomTabs = Utils.findRequiredView(source, R.id.stronglock_bottom_tabs, "field 'viewBottomTabs'");
        target.mediaControllerLayout = Utils.findRequiredView(source, R.id.stronglock_media_controller, "field 'mediaControllerLayout'");
        // Every clickable view gets its own listener, and all of them forward to the same onClick.
        view = Utils.findRequiredView(source, R.id.stronglock_img_trash, "method 'onClick'");
        viewTrash = view;
        view.setOnClickListener(new InfoVideoActivityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_img_unlock, "method 'onClick'");
        viewUnlock = view;
        view.setOnClickListener(new InfoVideoActivityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_img_share, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new InfoVideoActivityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_img_detail, "method 'onClick'");
        viewDetail = view;
        view.setOnClickListener(new InfoVideoActivityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.stronglock_container_video_view, "method 'onClick'");
        viewContainer = view;
        view.setOnClickListener(new InfoVideoActivityClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoVideoActivity target = this.target;
        // unbind can succeed only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.viewRoot = null;
        target.viewBottomTabs = null;
        target.mediaControllerLayout = null;

        // Clears each listener so the views no longer hold references that reach the activity.
        this.viewTrash.setOnClickListener(null);
        this.viewTrash = null;
        this.viewUnlock.setOnClickListener(null);
        this.viewUnlock = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
        this.viewDetail.setOnClickListener(null);
        this.viewDetail = null;
        this.viewContainer.setOnClickListener(null);
        this.viewContainer = null;
    }
}
