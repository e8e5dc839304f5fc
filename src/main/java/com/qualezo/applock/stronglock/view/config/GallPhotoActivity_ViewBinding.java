/*
 * Butter Knife binding for GallPhotoActivity, layered on the GallAllActivity binding. The super
 * constructor binds the inherited fields first, then mBtnConfirm is bound as a required MyButton.
 * unbind clears this class's field before handing off to super.unbind.
 */
package com.qualezo.applock.stronglock.view.config;

import android.support.annotation.UiThread;
import android.view.View;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.image.view.GallAllActivity_ViewBinding;
import com.qualezo.applock.stronglock.view.myview.MyButton;

import butterknife.internal.Utils;

public class GallPhotoActivity_ViewBinding extends GallAllActivity_ViewBinding {
    private GallPhotoActivity target;

    @UiThread
    public GallPhotoActivity_ViewBinding(GallPhotoActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.stronglock_btn_diy_confirm, "field 'mBtnConfirm'", MyButton.class);
    }

    @Override
    public final void unbind() {
        GallPhotoActivity target = this.target; 
        if (target == null) throw new IllegalStateException("Bindings already cleared."); 
        this.target = null; 

        target.mBtnConfirm = null; 

        // Runs last, so the parent binding releases its own fields after this subclass is done.
        super.unbind(); 
    }
}
