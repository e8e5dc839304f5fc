/*
 * Binds the DetailMediaInVaultAdapter row holder to its views. Four optional views are looked up
 * and assigned to the holder's fields, and the required more button is cast and stored. The more
 * button and the row container each get a click listener built from this binding and the holder.
 * unbind reverses all of this and may run only once.
 */
package com.qualezo.applock.stronglock.view.gallery.image.hub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import butterknife.internal.Utils;
import unnamed.ViewHolderClickListener;
import unnamed.ViewHolderOpenMoreClickListener;

public class DetailMediaInVaultAdapter$ViewHolder_ViewBinding implements Unbinder {
        private DetailMediaInVaultAdapter.ViewHolder target;

        private View containerView;
        private View openMoreView;

        @UiThread
        public DetailMediaInVaultAdapter$ViewHolder_ViewBinding(final DetailMediaInVaultAdapter.ViewHolder target, View source) {
            this.target = target;

            // ButterKnife's optional lookup leaves a field null when the layout lacks that id,
            // rather than failing.
            target.imvPhoto = Utils.findOptionalViewAsType(source, R.id.stronglock_imv_photo, "field 'imvPhoto'", ImageView.class);
            target.tvName = Utils.findOptionalViewAsType(source, R.id.stronglock_tv_name, "field 'tvName'", TextView.class);
            target.ckbSelect = Utils.findOptionalViewAsType(source, R.id.stronglock_ckb_select, "field 'ckbSelect'", AppCompatCheckBox.class);
            target.ivVideo = Utils.findOptionalViewAsType(source, R.id.stronglock_iv_video, "field 'ivVideo'", ImageView.class);
            // A required lookup throws when the id is missing. The view is kept cast on the holder
            // and raw here, so unbind can clear its listener.
            View btnOpen = Utils.findRequiredView(source, R.id.stronglock_open_more, "field 'btnOpenMore' and method 'openMore'");
            target.btnOpenMore = Utils.castView(btnOpen, R.id.stronglock_open_more, "field 'btnOpenMore'", ImageButton.class);
            openMoreView = btnOpen;
            openMoreView.setOnClickListener(new ViewHolderOpenMoreClickListener(this, target));

            // The container has no holder field, so only this binding keeps it for unbind.
            containerView = Utils.findRequiredView(source, R.id.stronglock_cv_container, "method 'onClick'");
            containerView.setOnClickListener(new ViewHolderClickListener(this, target));
        }

        @CallSuper
        @Override
        public final void unbind() {
            DetailMediaInVaultAdapter.ViewHolder target = this.target;
            // Target is cleared first, so any second call throws here instead of touching nulled
            // views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.imvPhoto = null;
            target.tvName = null;
            target.ckbSelect = null;
            target.ivVideo = null;
            target.btnOpenMore = null;

            // Removing the listeners stops the views from referencing this binding and the holder.
            openMoreView.setOnClickListener(null);
            openMoreView = null;
            containerView.setOnClickListener(null);
            containerView = null;
        }
    }
