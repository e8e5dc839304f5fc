/*
 * Connects MyMediaControllerView to its layout. The constructor looks up five required buttons and
 * the required controller container, casts the buttons into the target's fields, and attaches a
 * click listener built from this binding and the target to each of the six views. The progress
 * SeekBar is looked up as optional and stays null if absent. unbind reverses all of this by
 * clearing the target's fields and detaching each stored listener, and it may run only once.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.ContainerClickListener;
import unnamed.FfwdClickListener;
import unnamed.NextClickListener;
import unnamed.PauseClickListener;
import unnamed.PrevClickListener;
import unnamed.RewClickListener;
import butterknife.internal.Utils;

public class MyMediaControllerView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind reads null here as a sign that it already
     * ran.
     */
    private MyMediaControllerView target;
    /**
     * Clicked views are kept here, apart from the target's fields, so unbind can remove their
     * listeners. The container has no target field at all.
     */
    private View pauseView;
    private View ffwdView;
    private View rewView;
    private View nextView;
    private View prevView;
    private View containerView;
    @UiThread
    public MyMediaControllerView_ViewBinding(final MyMediaControllerView target, View source){
        this.target = target;
        // findRequiredView throws with this description if the id is missing, and castView throws
        // likewise if the view is not an ImageView.
        View view = Utils.findRequiredView(source,R.id.stronglock_btn_pause, "field 'btnPause' and method 'onClick'");
        target.btnPause = Utils.castView(view,R.id.stronglock_btn_pause, "field 'btnPause'", ImageView.class);
        pauseView = view;
        view.setOnClickListener(new PauseClickListener(this, target));
        view = Utils.findRequiredView(source,R.id.stronglock_btn_ffwd,  "field 'btnFfwd' and method 'onClick'");
        // btnFfwd and the other unannotated buttons are package-private, and this class can write
        // them because it shares their package.
        target.btnFfwd = Utils.castView(view,R.id.stronglock_btn_ffwd, "field 'btnFfwd'", ImageView.class);
        ffwdView = view;
        view.setOnClickListener(new FfwdClickListener(this, target));
        view = Utils.findRequiredView(source,R.id.stronglock_btn_rew,  "field 'btnRew' and method 'onClick'");
        target.btnRew = Utils.castView(view,R.id.stronglock_btn_rew, "field 'btnRew'", ImageView.class);
        rewView = view;
        view.setOnClickListener(new RewClickListener(this, target));
        view = Utils.findRequiredView(source,R.id.stronglock_btn_next_video,  "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view,R.id.stronglock_btn_next_video,"field 'btnNext'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new NextClickListener(this, target));
        view = Utils.findRequiredView(source,R.id.stronglock_btn_prev_video,  "field 'btnPrev' and method 'onClick'");
        target.btnPrev = Utils.castView(view,R.id.stronglock_btn_prev_video,"field 'btnPrev'", ImageView.class);
        prevView = view;
        view.setOnClickListener(new PrevClickListener(this, target));
        // Optional lookup: a layout without this SeekBar leaves mProgress null instead of failing.
        target.mProgress = Utils.findOptionalViewAsType(source,R.id.stronglock_time_progress,"field 'mProgress'", SeekBar.class);

        view = Utils.findRequiredView(source, R.id.stronglock_media_controller,"method 'onClick'");
        containerView = view;
        view.setOnClickListener(new ContainerClickListener(this, target));
    }
    @Override
    @CallSuper
    public final void unbind() {
        MyMediaControllerView t = target;
        // A second unbind throws here instead of hitting the already-nulled views.
        if (t == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        t.btnPause = null;
        t.btnFfwd = null;
        t.btnRew = null;
        t.btnNext = null;
        t.btnPrev = null;
        t.mProgress = null;

        // After this the view no longer holds the listener built in the constructor.
        pauseView.setOnClickListener(null);
        pauseView = null;
        ffwdView.setOnClickListener(null);
        ffwdView = null;
        rewView.setOnClickListener(null);
        rewView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        prevView.setOnClickListener(null);
        prevView = null;
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
