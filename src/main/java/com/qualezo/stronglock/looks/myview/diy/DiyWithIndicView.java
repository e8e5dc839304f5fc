/*
 * A lock-screen panel that combines a DiyView keypad, an IndicView linked to it, a message line, a
 * fingerprint hint and a forgot-password button. The constructor inflates through the overridable
 * inflateLayout and then looks up children by fixed ids, so any subclass layout must provide them
 * all. setPhotos runs applyViews, which inflates the theme's keypad into the DiyView and wires its
 * ten keys. A theme set beforehand is used, and otherwise the repository's selected style is used.
 * Password listeners are passed on to the DiyView, while the check listener stays here and is read
 * through the static getCheckListener.
 */
package com.qualezo.stronglock.looks.myview.diy;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualezo.stronglock.looks.myview.CheckAuthenUnlockListener;
import com.qualezo.stronglock.looks.myview.IndicView;
import com.qualezo.stronglock.looks.myview.OnPasswordListener;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DiyClickListener;
import unnamed.DiyTheme;
import unnamed.DiyWithIndicClickListener;
import unnamed.ThemeBase;
import unnamed.ThemeRepository;
import unnamed.ViewUtils;

public class DiyWithIndicView extends RelativeLayout {
    public DiyWithIndicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before subclass field initializers, so an override must not rely on its own fields.
        View view = inflateLayout();
        diyView = view.findViewById(R.id.diyView);
        indicView = view.findViewById(R.id.indicView);
        contentView = view.findViewById(R.id.rl_diy);

        messageView = view.findViewById(R.id.tv_dm_message);
        fingerGuideView = view.findViewById(R.id.tv_finger_guide);
        // Uses INVISIBLE rather than GONE, so the hint keeps its space in the layout.
        if (!AppUtils.canUseBiometricFinger(getContext()))
            fingerGuideView.setVisibility(INVISIBLE);
        forgotPassButton = (Button) findViewById(R.id.buttonForgotPass);
        // OR-ing keeps the existing paint flags and adds the underline.
        forgotPassButton.setPaintFlags(forgotPassButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotPassButton.setOnClickListener(new DiyWithIndicClickListener(this));

        indicView.setDeleteButtonVisible(true);
    }

    public TextView messageView;
    public TextView fingerGuideView;
    public IndicView indicView;
    private ArrayList<String> listPhotos;
    public DiyView diyView;
    public Button forgotPassButton;
    public boolean hideForgotPassIcon = false;
    private CheckAuthenUnlockListener checkListener;

    public View inflateLayout() {
        return inflate(getContext(), R.layout.stronglock_view_diy_with_indic, this);
    }

    private View contentView;
    private DiyTheme theme;


    @Override
    public void setBackground(Drawable background) {
        // The background is applied to the rl_diy content view, not to this layout.
        ViewUtils.setBackgroundDelayed(contentView, background);
    }

    public static CheckAuthenUnlockListener getCheckListener(DiyWithIndicView diyWithIndicView) {
        return diyWithIndicView.checkListener;
    }

    public void setOnPasswordCheckListener(CheckAuthenUnlockListener listener) {
        this.checkListener = listener;

    }

    public void setAlwaysHideIconAndBtnForgotPass(boolean b) {
        hideForgotPassIcon = b;
        // Passing false only clears the flag, and a button already hidden is not shown again.
        if (hideForgotPassIcon) {
            if (forgotPassButton != null)
                forgotPassButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * Each call runs applyViews, which inflates the keypad layout into the DiyView again.
     */
    public final void setPhotos(ArrayList<String> listPhotos) {
        this.listPhotos = listPhotos;
        applyViews();
    }

    public void setBackgroundTheme(ThemeBase themebase) {
        if (themebase != null)
            setBackground(getResources().getDrawable(themebase.iconRes));
    }

    public void setBackgroundCurrTheme() {
        if (theme != null)
            setBackground(getResources().getDrawable(theme.iconRes));
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        // Listeners accumulate in the DiyView: each call adds one, and none is replaced.
        diyView.addPasswordListener(listener);

    }

    public void setText(String text) {
        messageView.setText(text);
        // The line starts hidden (the lock screen shows it on a wrong code); a prompt shows it.
        messageView.setVisibility(VISIBLE);
    }

    public void setTheme(DiyTheme theme) {
        this.theme = theme;
    }

    public void setTextAndColorForBtnForgotPass(int colorAccFor, String text) {
        forgotPassButton.setTextColor(colorAccFor);
        forgotPassButton.setText(text);

    }

    public void setTextBtnForgotPass(String s) {
        forgotPassButton.setText(s);
    }

    public void setFingerGuideVisible(boolean b) {
        fingerGuideView.setVisibility(b ? VISIBLE : INVISIBLE);
    }

    public final void applyViews() {
        if (theme == null)
            theme = ThemeRepository.getInstance(getContext()).getSelectedStyle(getContext());
        indicView.setTheme(theme);
        indicView.setupWithDiyView(diyView);
        if (listPhotos != null)
            diyView.setListPhotos(listPhotos);
        diyView.setTheme(theme);

        // Inflate the theme's keypad into the DiyView and set up its ten photo keys
        DiyView view = diyView;
        if (view.theme == null)
            view.theme = ThemeRepository.getInstance(view.getContext()).getSelectedStyle(view.getContext());
        // An exact 1.0 scale uses diyLayout, and any other value uses diyLayoutScaled.
        if (view.scale == 1.0F)
            LayoutInflater.from(view.getContext()).inflate(view.theme.diyLayout, view);
        else
            LayoutInflater.from(view.getContext()).inflate(view.theme.diyLayoutScaled, view);
        // Requires the inflated layout to contain all ten photo ids. When photos are set,
        // listPhotos must also hold at least ten paths, and key k takes path k.
        for (int k = 0; k < view.photoIds.length; k++) {
            view.photoViews[k] = view.findViewById(view.photoIds[k]);
            // With photos, each key shows its photo, and without them it shows the theme's per-key
            // background; shape and mask are applied either way.
            if (view.listPhotos != null) {
                view.photoViews[k].setShape(view.theme.shapeRes);
                view.photoViews[k].setPhoto(view.listPhotos.get(k));
                view.photoViews[k].setMask(view.theme.maskRes);
            } else {
                view.photoViews[k].setShape(view.theme.shapeRes);
                view.photoViews[k].setBackgroundDrawable(view.theme.photoBackgrounds[k]);
                view.photoViews[k].setMask(view.theme.maskRes);
            }
        }
        // Each key gets a DiyClickListener carrying its index, so p3 reports k = 3.
        for (int k = 0; k < view.photoIds.length; k++)
            view.findViewById(view.photoIds[k]).setOnClickListener(new DiyClickListener(view, k));
    }
}
