/*
 * A menu row that shows an icon, a main label, an optional second label and an optional switch,
 * configured from XML attributes. initAttributes reads the styled attributes into private fields,
 * and initViews applies them to the four bound child views. initViews therefore needs both the
 * attributes read and the views bound before it runs. Callers can later change the switch state,
 * the switch listener and the second label.
 */
package com.qualezo.applock.stronglock.view.myview.navigate;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.MyBaseView;

public class NavigationItem extends MyBaseView {

    @BindView(R.id.stronglock_nav_icon)
    ImageView navIcon;
    @BindView(R.id.stronglock_nav_text1)
    TextView navText1;
    @BindView(R.id.stronglock_nav_text2)
    TextView navText2;
    @BindView(R.id.stronglock_nav_switch)
    public SwitchCompat navSwitch;

    /**
     * -1 means "not set" for both iconResId and tintColor, matching the default passed to
     * getResourceId.
     */
    private int iconResId = -1;
    private String text1 = "";
    private String text2;
    private int tintColor = -1;
    private boolean showSwitch = false;


    public NavigationItem(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected final int getLayoutId() {
        return R.layout.view_navigate;
    }

    @Override
    protected final void initAttributes(AttributeSet attrs) {
        // The indices below are positions in R.styleable.NavigationItem and must follow that array's
        // order. Recycling in finally releases the array even if a read throws.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NavigationItem, 0, 0);
        try {
            iconResId = a.getResourceId(0, -1);
            // getString returns null when the attribute is absent, which replaces the "" default.
            text1 = a.getString(2);
            // Stored as a color resource id, not a color value; initViews resolves it through
            // getColor.
            tintColor = a.getResourceId(4, -1);
            showSwitch = a.getBoolean(1, false);
            text2 = a.getString(3);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void initViews() {
        if (iconResId != -1) {
            navIcon.setImageDrawable(getResources().getDrawable(iconResId));
        } else {
            // Without an icon, the ImageView is removed from the layout rather than left as empty
            // space.
            navIcon.setVisibility(GONE);
        }

        if (tintColor != -1) {
            navIcon.setColorFilter(getResources().getColor(tintColor));
        }

        // This only ever shows the switch; when showSwitch is false, the switch keeps the
        // visibility given by the layout.
        if (showSwitch) {
            navSwitch.setVisibility(VISIBLE);
        }

        navText1.setText(text1);
        navText2.setVisibility(TextUtils.isEmpty(text2) ? GONE : VISIBLE);
        navText2.setText(text2);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
    }

    /**
     * CompoundButton notifies its change listener whenever the state actually changes, so calling
     * this after setOnCheckedChangeListener also fires that listener.
     */
    public void setChecked(boolean value) {
        navSwitch.setChecked(value);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        navSwitch.setOnCheckedChangeListener(listener);
    }

    public void setText2(String text) {
        navText2.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        navText2.setText(text);
    }
}
