/*
 * Shows a fingerprint unlock screen and passes the results of a fingerprint auth helper on to its
 * listeners. The constructor inflates the layout through the overridable inflateLayout, binds the
 * child views, hides the status line and schedules a FingerShowTask 50 ms later. A status message
 * appears with a short animation, switches the fingerprint image and queues a FingerResetTask
 * after a delay. Auth callbacks go to an ItfFingerPrintListener and a CheckAuthenUnlockListener,
 * and a success is also posted on the default EventBus.
 */
package com.qualezo.stronglock.looks.myview.fingerprint;

import android.annotation.SuppressLint;
import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.multidots.fingerprintauth.FingerPrintAuthCallback;
import com.qualezo.stronglock.looks.myview.CheckAuthenUnlockListener;

import org.greenrobot.eventbus.EventBus;

import unnamed.Logger;
import unnamed.FingerAuthEvent;
import unnamed.FingerprintHelper;
import unnamed.FingerResetTask;
import unnamed.FingerRetryClickListener;
import unnamed.FingerShowTask;

@SuppressLint("LongLogTag")
public class FingerWithIndicView extends RelativeLayout implements FingerPrintAuthCallback {

    private static final String logTag = "FingerWithIndicView";
    private TextView titleView;
    private ImageView fingerPrintImage;
    private Button backButton;
    private View backgroundView;
    private TextView statusView;
    public ImageView lockIcon;
    private CheckAuthenUnlockListener passwordCheckListener;
    private ItfFingerPrintListener fingerPrintListener;
    /**
     * Public and null at construction, so stopFingerAuth does nothing until something stores a
     * helper here.
     */
    public FingerprintHelper fingerPrintAuthHelper = null;
    private boolean alwaysHideIconAndBtnForgotPass = false;

    /**
     * These static accessors give code outside this class read access to private child views and
     * the helper, with the view passed in explicitly.
     */
    public static ImageView getFingerPrintImage(FingerWithIndicView view) {
        return view.fingerPrintImage;
    }

    public static FingerprintHelper getFingerPrintAuthHelper(FingerWithIndicView view) {
        return view.fingerPrintAuthHelper;
    }

    public static TextView getStatusView(FingerWithIndicView view) {
        return view.statusView;
    }

    public void setOnPasswordCheckListener(CheckAuthenUnlockListener listener) {
        this.passwordCheckListener = listener;
    }

    public void setAlwaysHideIconAndBtnForgotPass(boolean alwaysHideIconAndBtnForgotPass) {
        this.alwaysHideIconAndBtnForgotPass = alwaysHideIconAndBtnForgotPass;
        // Only true acts: the icon and title turn INVISIBLE and keep their space, while false
        // leaves their current visibility alone. The null checks cover a layout that lacks those
        // ids.
        if (this.alwaysHideIconAndBtnForgotPass) {
            if (null != lockIcon) {
                lockIcon.setVisibility(View.INVISIBLE);
            }
            if (null != titleView) {
                titleView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setItfFingerPrintListener(ItfFingerPrintListener listener) {
        this.fingerPrintListener = listener;
    }

    public FingerWithIndicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Subclasses such as the Lans variant override inflateLayout, so every layout it inflates
        // must carry the ids looked up below, or findViewById returns null and the calls that
        // follow throw.
        inflateLayout();
        backgroundView = findViewById(R.id.layoutBackground);
        lockIcon = (ImageView) findViewById(R.id.iconAppLocked);
        titleView = (TextView) findViewById(R.id.textTitleLocked);
        statusView = (TextView) findViewById(R.id.textStatusAuthen);
        // The status line starts hidden so that the first setStatusAuthenText plays its entry
        // animation.
        statusView.setVisibility(View.INVISIBLE);
        fingerPrintImage = (ImageView) findViewById(R.id.imageFingerPrint);
        // Posted on the image view, so FingerShowTask runs 50 ms later, after construction has
        // returned.
        fingerPrintImage.postDelayed(new FingerShowTask(this), 50);
        backButton = (Button) findViewById(R.id.btnBack);
        backButton.setOnClickListener(new FingerRetryClickListener(this));
    }

    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.stronglock_view_finger_with_indic, this);
    }

    public final void stopFingerAuth() {
        Logger.info("stopAuthFinger");
        // Nothing happens while no helper has been assigned.
        if (null != fingerPrintAuthHelper) {
            fingerPrintAuthHelper.stopAuth();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setBackground(Drawable background) {
        // Draws the background on the inner layoutBackground view instead of on this layout
        // itself.
        backgroundView.setBackgroundDrawable(background);
    }

    public void setStatusAuthenTextColor(int color) {
        this.statusView.setTextColor(color);
    }

    public void setStatusAuthenTextColor(ColorStateList color) {
        this.statusView.setTextColor(color);
    }

    public void setStatusAuthenText(String message, long delay) {
        this.statusView.setText(message);
        // Animates only when the line is not already visible, so back-to-back messages just
        // replace the text without replaying the 200 ms fade and the scale up from 80%.
        if (statusView.getVisibility() != VISIBLE) {
            AnimationSet in = new AnimationSet(true);
            in.addAnimation(new AlphaAnimation(0, 1));
            in.addAnimation(new ScaleAnimation(0.8f, 1, 0.8f, 1));
            in.setDuration(200);
            statusView.startAnimation(in);
        }
        statusView.setVisibility(View.VISIBLE);
        fingerPrintImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_fingerprint_status));
        // Each call posts a new FingerResetTask and removes none, so a reset queued by an earlier
        // message can still run before this message's delay ends.
        statusView.postDelayed(new FingerResetTask(this), delay);

    }

    public void setStatusAuthenText(String message) {
        // Uses a default display time of 2000 ms before the reset task runs.
        this.setStatusAuthenText(message, 2000);
    }

    /**
     * Plays a 250 ms fade-in from transparent, together with a scale from 80% to full size on both
     * axes, on the given view.
     */
    public static void startFadeScaleAnimation(View v, boolean animShow, long duration) {
        AnimationSet in = new AnimationSet(true);
        AlphaAnimation fade;
        fade = new AlphaAnimation(0, 1);
        in.addAnimation(fade);
        ScaleAnimation scale;
        scale = new ScaleAnimation(0.80f, 1, 0.8f, 1);
        in.addAnimation(scale);
        in.setDuration(250);
        v.startAnimation(in);
    }

    public void setTitleLocked(String message) {
        this.titleView.setText(message);
    }

    public void setIconLocked(Drawable drawable) {
        this.lockIcon.setImageDrawable(drawable);
    }

    public void setImageFingerPrint(Drawable drawable) {
        this.fingerPrintImage.setImageDrawable(drawable);
    }

    public void setTextBtnBack(String message) {
        this.backButton.setText(message);
    }

    @Override
    public final void onNoFingerPrintHardwareFound() {
        // The three availability callbacks only log at error level, and no listener is told.
        Log.e(logTag, "onNoFingerPrintHardwareFound");
    }

    @Override
    public final void onNoFingerPrintRegistered() {
        Log.e(logTag, "onNoFingerPrintRegistered");
    }

    @Override
    public final void onBelowMarshmallow() {
        Log.e(logTag, "onBelowMarshmallow");
    }

    @Override
    public final void onAuthSuccess() {
        Logger.info("onAuthSuccess");
        // The order is the view listener, then the password check listener, then
        // FINGER_AUTH_SUCCESS on the default EventBus; a listener that is null is skipped.
        if (null != fingerPrintListener) fingerPrintListener.onAuthSuccess();
        if (null != passwordCheckListener) passwordCheckListener.onFingerAuthSuccess();
        EventBus.getDefault().post(FingerAuthEvent.FINGER_AUTH_SUCCESS);
    }

    @Override
    public final void onAuthFailed(int errorCode, String message) {
        Logger.info("onAuthFailed - errorCode: " + errorCode);
        // A cancel from stopping the helper is not an auth failure
        if (errorCode == 566 && "Fingerprint operation canceled.".equalsIgnoreCase(message)) {
            Logger.warn("mFingerPrintAuthHelper is stop. abort");
            return;
        }
        // Every other failure reaches only fingerPrintListener, carrying the code but not the
        // message; passwordCheckListener and the EventBus get nothing.
        if (null != fingerPrintListener) fingerPrintListener.onAuthError(errorCode);
    }

    public final void notifyFingerPrintIdle() {
        // Lets outside code report the idle state through the same listener; it does nothing when
        // no listener is set.
        if (null != fingerPrintListener) fingerPrintListener.onAuthIdle();
    }

    /**
     * Callbacks for the host: success, an error with its code, and idle as sent by
     * notifyFingerPrintIdle.
     */
    public interface ItfFingerPrintListener {
        void onAuthSuccess();

        void onAuthError(int errorCode);

        void onAuthIdle();
    }
}
