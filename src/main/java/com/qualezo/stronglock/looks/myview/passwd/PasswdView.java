/*
 * Numeric keypad that collects tapped digits into passcodeDigits and reports progress to the
 * registered OnPasswordListeners. Each digit button gets a PasswdKeyClickListener carrying its
 * digit, which leads to handleDigitClick. That method fires onPasswordCleared on the first digit,
 * onPasswordLengthChanged on every digit, and onPasswordEntered when the count reaches maxLength
 * or 12. The cancel button leads to handleCancel, which empties the list and tells the cancel
 * listener. Button images come from a PasscodeTheme as pressed and normal state drawables.
 */
package com.qualezo.stronglock.looks.myview.passwd;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualezo.stronglock.looks.myview.OnPasswordListener;

import java.util.ArrayList;

import unnamed.PasscodeTheme;
import unnamed.PasswdAnimateClickListener;
import unnamed.PasswdClearClickListener;
import unnamed.PasswdKeyClickListener;
import unnamed.ThemeRepository;

/**
 * 数字键盘
 */
public class PasswdView extends RelativeLayout {
    /**
     * The array position equals the digit: index i is passed to PasswdKeyClickListener as the
     * number, and in applyTheme it picks theme drawable i.
     */
    private int[] digitIds = new int[]{R.id.number0, R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5, R.id.number6, R.id.number7, R.id.number8, R.id.number9};
    /**
     * Stays 0 until setMaxLength is called; at 0, only the fixed 12-digit limit completes an
     * entry.
     */
    public int maxLength = 0;
    private ArrayList<OnPasswordListener> passwordListeners = new ArrayList<>();
    /**
     * Holds the digits in tap order. They are kept after completion and emptied only by
     * handleCancel or by outside code, since the field is public.
     */
    public ArrayList<Integer> passcodeDigits;
    private PasscodeTheme theme;
    private ImageView confirmButton;
    private ImageView cancelButton;
    private ImageView[] digitViews;
    private OnClickCancelListener cancelListener;

    public PasswdView(Context context) {
        super(context);
        initViews();
    }

    public PasswdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.stronglock_view_passwd, this);

        confirmButton = (ImageView) findViewById(R.id.btnConfirm);
        cancelButton = (ImageView) findViewById(R.id.btnCancel);
        digitViews = new ImageView[digitIds.length];
        for (int i = 0; i < digitIds.length; i++) {
            digitViews[i] = (ImageView) findViewById(digitIds[i]);
        }

        // INVISIBLE keeps the confirm button's space in the layout, while
        // setConfirmButtonVisible(false) uses GONE and frees that space.
        confirmButton.setVisibility(INVISIBLE);
        passcodeDigits = new ArrayList<>();

        ThemeRepository repository = ThemeRepository.getInstance(getContext());
        // This starting theme must be non-null, because setTheme reads its index before comparing.
        theme = (PasscodeTheme) repository.getThemeAt(0, 1);
        setupClickListeners();
        applyTheme();
    }

    private void setupClickListeners() {
        for (int i = 0; i < digitIds.length; i++) {
            View numberView = findViewById(digitIds[i]);
            numberView.setOnClickListener(new PasswdKeyClickListener(this, i));
        }
        confirmButton.setOnClickListener(new PasswdAnimateClickListener(this));
        cancelButton.setOnClickListener(new PasswdClearClickListener(this));
    }

    /**
     * Applies the current theme to the numbers and cancel button image views.
     */
    private void applyTheme() {
        // Runs digitIds.length + 1 times, 11 passes: indexes 0 to 9 style the digits and index 10
        // styles the cancel button, so both theme arrays need at least 11 entries. Pressed and
        // focused states use colorIdsB, and the default state uses colorIdsA.
        for (int i = 0; i <= digitIds.length; i++) {
            StateListDrawable selector = new StateListDrawable();
            selector.addState(new int[]{android.R.attr.state_pressed},
                    getResources().getDrawable(theme.colorIdsB[i]));
            selector.addState(new int[]{android.R.attr.state_focused},
                    getResources().getDrawable(theme.colorIdsB[i]));
            // The empty state set matches any state, so it has to be added last or it would shadow
            // pressed and focused.
            selector.addState(new int[]{},
                    getResources().getDrawable(theme.colorIdsA[i]));

            if (i < digitIds.length) {
                digitViews[i].setImageDrawable(selector);
            } else {
                cancelButton.setImageDrawable(selector);
            }
        }
    }

    private void notifyPasswordComplete() {
        for (OnPasswordListener listener : passwordListeners) {
            // ArrayList.toString formats the digits, so the keys 1, 2, 3, 4 arrive as "[1, 2, 3,
            // 4]".
            listener.onPasswordEntered(passcodeDigits.toString());
        }
    }

    public void setTheme(PasscodeTheme theme) {
        // A theme with the same index is ignored, even if it is a different object.
        if (theme.index != this.theme.index) {
            this.theme = theme;
            applyTheme();
            invalidate();
        }
    }

    public void setMaxLength(int length) {
        maxLength = length;
    }

    public final void addPasswordListener(OnPasswordListener listener) {
        // Duplicates are kept, so a listener added twice is called twice.
        passwordListeners.add(listener);
    }

    public void setCancelButtonVisibility(boolean visible) {
        cancelButton.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * 如果满足passcodeDigits的长度 >= 4
     * 那么开始触发onPasswordEntered方法，去校验密码
     */
    public final void notifyIfMinLength() {
        if (passcodeDigits.size() >= 4) {
            notifyPasswordComplete();
        }
    }

    public void setConfirmButtonVisible(boolean visible) {
        confirmButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnClickCancelListener(OnClickCancelListener listener) {
        cancelListener = listener;
    }

    public static void handleDigitClick(PasswdView passcodeView, int number) {
        Log.w("PasscodeView", "onClickNumber mMaxLength : " + passcodeView.maxLength);
        // Checked before the digit is added, so onPasswordCleared fires as the first digit of a
        // new entry starts, not when the list is cleared.
        if (passcodeView.passcodeDigits.isEmpty()) {
            for (OnPasswordListener listener : passcodeView.passwordListeners) {
                listener.onPasswordCleared();
            }
        }
        passcodeView.passcodeDigits.add(number);
        for (OnPasswordListener listener : passcodeView.passwordListeners) {
            listener.onPasswordLengthChanged(passcodeView.passcodeDigits.size());
        }
        // Tests equality, not >=: with maxLength 4, the fourth tap completes the entry, while a
        // fifth tap reaches size 5 and fires nothing more until size 12.
        if (passcodeView.passcodeDigits.size() == passcodeView.maxLength
                || passcodeView.passcodeDigits.size() == 12) {
            passcodeView.notifyPasswordComplete();
        }
    }

    public static void handleCancel(PasswdView passcodeView) {
        // Password listeners get no onPasswordLengthChanged here; only the cancel listener hears
        // of the clear.
        passcodeView.passcodeDigits.clear();
        if (passcodeView.cancelListener != null) {
            passcodeView.cancelListener.onCancelClicked();
        }
    }

    public interface OnClickCancelListener {
        void onCancelClicked();
    }
}
