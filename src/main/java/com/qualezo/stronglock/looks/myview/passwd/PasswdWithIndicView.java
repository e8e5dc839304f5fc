/*
 * Combines the numeric keypad (PasswdView) and its status indicator (PasswdStatusView) with a lock
 * icon, a finger guide line, a wrong-password line and a forgot-password button. The constructor
 * inflates the layout through the overridable inflateLayout, links the status view to the keypad
 * and registers itself as the keypad's cancel listener. The setters fan out to both children, so
 * the keypad and the indicator share one length and one theme.
 */
package com.qualezo.stronglock.looks.myview.passwd;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualezo.stronglock.looks.myview.CheckAuthenUnlockListener;
import com.qualezo.stronglock.looks.myview.OnPasswordListener;

import unnamed.AppUtils;
import unnamed.PasscodeTheme;
import unnamed.PasswdWithIndicClickListener;

/**
 * 分数字密码   和    水滴（状态） 两个布局
 */
public class PasswdWithIndicView extends RelativeLayout implements PasswdView.OnClickCancelListener {

    public PasswdView passwdView;
    public PasswdStatusView statusView;
    private CheckAuthenUnlockListener passwordCheckListener;
    public boolean alwaysHideIconAndBtnForgotPass = false;

    public static CheckAuthenUnlockListener getPasswordCheckListener(PasswdWithIndicView view) {
        return view.passwordCheckListener;
    }

    public void setOnPasswordCheckListener(CheckAuthenUnlockListener listener) {
        this.passwordCheckListener = listener;
    }

    public ImageView iconView;
    public Button forgotPassButton;
    public TextView fingerGuideText;
    /** "Wrong password" line; UnlockView shows it in turn with the finger guide. */
    public TextView wrongPassText;

    public void setAlwaysHideIconAndBtnForgotPass(boolean alwaysHideIconAndBtnForgotPass) {
        this.alwaysHideIconAndBtnForgotPass = alwaysHideIconAndBtnForgotPass;
        // Only true acts: the icon and button turn INVISIBLE and keep their space, and false
        // leaves them as they are.
        if (this.alwaysHideIconAndBtnForgotPass) {
            if (null != iconView) {
                iconView.setVisibility(View.INVISIBLE);
            }
            if (null != forgotPassButton) {
                forgotPassButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public PasswdWithIndicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are looked up through the returned view; because a root is given, inflate
        // returns that root, which is this layout.
        View mLayout = inflateLayout();

        passwdView = (PasswdView) mLayout.findViewById(R.id.passwdView);
        statusView = (PasswdStatusView) mLayout.findViewById(R.id.passwdStatusView);
        // Must follow both lookups, since the status indicator is bound to this keypad instance.
        statusView.setupWithPassCodeView(passwdView);
        statusView.setText("");

        iconView = (ImageView) mLayout.findViewById(R.id.iconAppLocked);
        fingerGuideText = (TextView) mLayout.findViewById(R.id.textFingerGuide);
        wrongPassText = (TextView) mLayout.findViewById(R.id.stronglock_text_wrong_pass);
        // The guide is hidden only when fingerprint is not enabled at construction time; later
        // changes go through setFingerGuideVisible.
        if (!AppUtils.isFingerprintEnabled(getContext())) {
            fingerGuideText.setVisibility(View.INVISIBLE);
        }

        forgotPassButton = (Button) mLayout.findViewById(R.id.btnForgotPass);
        // ORs the underline flag into the existing paint flags, so the other flags stay set.
        forgotPassButton.setPaintFlags(forgotPassButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotPassButton.setOnClickListener(new PasswdWithIndicClickListener(this));

        // A cancel tap on the keypad comes back to onCancelClicked, which refreshes the
        // indicator's theme after the digits have been cleared.
        passwdView.setOnClickCancelListener(this);
    }

    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.stronglock_view_passwd_with_indic, this);
    }

    public void setIconAppLocked(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        // Appends rather than replaces, so calling it twice leaves both listeners registered.
        passwdView.addPasswordListener(listener);
    }

    public void setTheme(PasscodeTheme theme) {
        passwdView.setTheme(theme);
        // The keypad skips a theme with its current index, but the status view is always handed
        // the new theme.
        statusView.setTheme(theme);
    }

    @Override
    public final void onCancelClicked() {
        statusView.indicView.refreshTheme();
    }

    public void setTextAndColorForBtnForgotPass(int color, String text) {
        forgotPassButton.setTextColor(color);
        forgotPassButton.setText(text);
    }

    public void setTextBtnForgotPass(String text) {
        forgotPassButton.setText(text);
    }

    public void setPasswordLength(int length) {
        // Sets both at once, so the keypad's completion length and the indicator's length match.
        passwdView.setMaxLength(length);
        statusView.setLength(length);
    }

    public void setFingerGuideVisible(boolean visible) {
        fingerGuideText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setConfirmButtonVisible(boolean visible) {
        passwdView.setConfirmButtonVisible(visible);
    }
}
