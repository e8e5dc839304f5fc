/*
 * Binds the row views of DetailVideoInVaultAdapter.ViewHolder by resource id and attaches its
 * click listeners, and unbind undoes both. The constructor fills the holder's image, checkbox,
 * name and more-button fields. It also keeps the more-button and container views so unbind can
 * detach their listeners later. unbind may be called only once per binding.
 */
package com.qualezo.applock.stronglock.view.gallery.video.hub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.VaultVideoClickListener;
import unnamed.VaultVideoMoreClickListener;
import butterknife.internal.Utils;

public class DetailVideoInVaultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DetailVideoInVaultAdapter.ViewHolder target;
    private View openMoreView;
    private View containerView;

    @UiThread
    public DetailVideoInVaultAdapter$ViewHolder_ViewBinding(DetailVideoInVaultAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the inflated row or the view has
        // the wrong type, so the layout must contain all five ids used here.
        target.imgCenter = Utils.findRequiredViewAsType(source, R.id.stronglock_imv_video_center, "field 'imgCenter'", ImageView.class);
        target.ckbSelectCenter = Utils.findRequiredViewAsType(source, R.id.stronglock_ckb_select_center, "field 'ckbSelectCenter'", AppCompatCheckBox.class);
        target.tvNameCenter = Utils.findRequiredViewAsType(source, R.id.stronglock_tv_name_video_center, "field 'tvNameCenter'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.stronglock_open_more, "field 'btnOpenMore' and method 'openMore'");
        target.btnOpenMore = Utils.castView(view, R.id.stronglock_open_more, "field 'btnOpenMore'", ImageButton.class);
        this.openMoreView = view;
        view.setOnClickListener(new VaultVideoMoreClickListener(this,target));
        // The container is looked up only to receive a click listener and is not stored on the
        // holder.
        view = Utils.findRequiredView(source, R.id.stronglock_cv_container, "method 'onClick'");
        this.containerView = view;
        view.setOnClickListener(new VaultVideoClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailVideoInVaultAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of clearing fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgCenter = null;
        target.ckbSelectCenter = null;
        target.tvNameCenter = null;
        target.btnOpenMore = null;
        this.openMoreView.setOnClickListener(null);
        this.openMoreView = null;
        this.containerView.setOnClickListener(null);
        this.containerView = null;
    }
}
