/*
 * Status area of the passcode screen: a text line plus an IndicView that tracks the entered
 * digits. The two-argument constructor inflates the layout and binds both children. The setters
 * then forward to them: setupWithPassCodeView ties the indicator to a PasswdView, and setLength,
 * setTheme and the rest pass straight through.
 */
package com.qualezo.stronglock.looks.myview.passwd;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualezo.stronglock.looks.myview.IndicView;

import unnamed.PasscodeTheme;
import unnamed.PasswdTextWatcher;

public class PasswdStatusView extends RelativeLayout {
    public IndicView indicView;
    private TextView statusText;

    public static IndicView getIndicView(PasswdStatusView view) {
        return view.indicView;
    }

    /**
     * Inflates nothing, so statusText and indicView stay null with this constructor.
     */
    public PasswdStatusView(Context context) {
        super(context);
    }

    public PasswdStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.stronglock_view_passwd_status, this);
        statusText = (TextView) findViewById(R.id.textStatus);
        indicView = (IndicView) findViewById(R.id.indicView);
        // A PasswdTextWatcher built with this view watches every change to the status text,
        // including changes made through setText.
        statusText.addTextChangedListener(new PasswdTextWatcher(this));
    }

    public void setText(CharSequence text) {
        statusText.setText(text);
    }

    public void setTextColor(int color) {
        statusText.setTextColor(color);
    }

    public void setupWithPassCodeView(PasswdView passcodeView) {
        indicView.setupWithPasscodeView(passcodeView);
    }

    public void setTheme(PasscodeTheme theme) {
        indicView.setTheme(theme);
    }

    public void setLength(int length) {
        indicView.setLength(length);
    }

    public void setConfirmButtonVisible(boolean visible) {
        indicView.setConfirmButtonVisible(visible);
    }

    public void setIsSettingUpPassword(boolean isSettingUp) {
        indicView.setIsSettingUpPassword(isSettingUp);
    }

}
