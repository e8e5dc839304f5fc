/*
 * Wraps a PatternView with an app icon, a finger guide line, a wrong-pattern text and a
 * forgot-pattern button in one relative layout. The constructor inflates the content through
 * createContentView, finds each child by id, and wires the forgot button to a click listener given
 * this view. Setters forward the theme and password listener to the PatternView and store the
 * unlock-check listener that the static getter hands out.
 */
package com.qualezo.stronglock.looks.myview.pattern;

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
import unnamed.PatternTheme;
import unnamed.PatternWithIndicClickListener;

public class PatternWithIndicView extends RelativeLayout {

    public PatternView patternView;

    public ImageView iconView;
    public TextView fingerGuideText;
    /** "Wrong pattern" line; UnlockView shows it in turn with the finger guide. */
    public TextView wrongPassText;
    public Button forgotPassButton;

    private CheckAuthenUnlockListener unlockListener;
    public boolean hideIconAndForgotButton = false;

    /**
     * Static accessor for the private unlock-check listener; it returns null until
     * setOnPasswordCheckListener is called.
     */
    public static CheckAuthenUnlockListener getUnlockListener(PatternWithIndicView view) {
        return view.unlockListener;
    }

    public PatternWithIndicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called from this constructor, so an override runs before the subclass's own fields are
        // set and must not rely on them.
        View rootView = createContentView();

        patternView = (PatternView) rootView.findViewById(R.id.patternView);
        iconView = (ImageView) rootView.findViewById(R.id.iconAppLocked);
        fingerGuideText = (TextView) rootView.findViewById(R.id.fingerGuide);
        wrongPassText = (TextView) rootView.findViewById(R.id.stronglock_text_wrong_pass);
        // INVISIBLE keeps the guide's space in the layout, so the other children keep their
        // positions.
        if (!AppUtils.isFingerGuideEnabled(getContext())) {
            fingerGuideText.setVisibility(INVISIBLE);
        }

        forgotPassButton = (Button) rootView.findViewById(R.id.btnForgotPass);
        // Adds the underline flag while keeping the button's existing paint flags.
        forgotPassButton.setPaintFlags(forgotPassButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotPassButton.setOnClickListener(new PatternWithIndicClickListener(this));
    }

    protected View createContentView() {
        // Inflates into this layout and attaches the result, so the returned view is this layout
        // itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.stronglock_view_pattern_with_indic, this, true);
    }

    /**
     * Only hides: passing false records the flag but does not show an icon or button already
     * hidden.
     */
    public void setAlwaysHideIconAndBtnForgotPass(boolean mHideIconAndForgotButton) {
        hideIconAndForgotButton = mHideIconAndForgotButton;
        if (hideIconAndForgotButton) {
            if (iconView != null) {
                iconView.setVisibility(INVISIBLE);
            }
            if (forgotPassButton != null) {
                forgotPassButton.setVisibility(INVISIBLE);
            }
        }
    }

    public void setOnPasswordCheckListener(CheckAuthenUnlockListener listener) {
        unlockListener = listener;
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        patternView.setOnPasswordListener(listener);
    }

    public void setTheme(PatternTheme theme) {
        patternView.setTheme(theme);
    }

    public void setIconAppLocked(Drawable appDrawable) {
        iconView.setImageDrawable(appDrawable);
    }

    public void setFingerGuideVisible(boolean visible) {
        fingerGuideText.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setTextAndColorForBtnForgotPass(int color, String text) {
        forgotPassButton.setTextColor(color);
        forgotPassButton.setText(text);
    }

    public void setTextBtnForgotPass(String text) {
        forgotPassButton.setText(text);
    }
}
