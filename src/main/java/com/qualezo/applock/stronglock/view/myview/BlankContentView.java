/*
 * Shows an empty-state panel of three text lines and a banner container, set up from XML
 * attributes and changeable later through setters. The constructor reads texts and visibility
 * flags from the styled attributes and inflates its layout into itself. It then applies each text
 * that was given, and the flags. A disabled view is drawn at 30% opacity.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualezo.applock.stronglock.R;

public class BlankContentView extends RelativeLayout {
    public ViewGroup bannerContainer;
    private TextView tvTop;
    private TextView tvBottom;
    private TextView tvNoResult;

    private boolean topVisible;
    private boolean bottomVisible;
    private boolean noResultVisible;
    private String topText;
    private String bottomText;
    private String noResultText;

    public BlankContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read against R.styleable.BlankContentView with no default style attribute
        // or resource.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.BlankContentView,
                0, 0);

        try {
            // texts and visibility flags from the view's styled attributes
            topText = a.getString(2);
            // The indices are positions in the R.styleable.BlankContentView array; a missing text
            // gives null, which leaves the layout's own text in place.
            bottomText = a.getString(0);
            noResultText = a.getString(1);
            // Defaults when an attribute is absent: the top and bottom lines are shown and the
            // no-result line is hidden.
            topVisible = a.getBoolean(5, true);
            bottomVisible = a.getBoolean(3, true);
            noResultVisible = a.getBoolean(4, false);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }

        LayoutInflater.from(getContext()).inflate(R.layout.view_no_result, this);
        tvTop = (TextView) this.findViewById(R.id.stronglock_tv_top);
        tvBottom = (TextView) this.findViewById(R.id.stronglock_tv_bottom);
        tvNoResult = (TextView) this.findViewById(R.id.stronglock_tv_no_result_search);
        // Public field that callers can add views into.
        bannerContainer = (ViewGroup )this.findViewById(R.id.stronglock_banner_empty_data);
        if (topText != null) {
            tvTop.setText(topText);
        }
        if (bottomText != null) {
            tvBottom.setText(bottomText);
        }
        if (noResultText != null) {
            tvNoResult.setText(noResultText);
        }
        tvTop.setVisibility(topVisible ? VISIBLE : GONE);
        tvBottom.setVisibility(bottomVisible ? VISIBLE : GONE);
        tvNoResult.setVisibility(noResultVisible ? VISIBLE : GONE);
    }

    public void setAlreadyLoadAd(boolean alreadyLoadAd) {
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, not a boolean.
     */
    public void setTextTopVisible(int visible) {
        tvTop.setVisibility(visible);
    }

    public void setTextTop(String text) {
        tvTop.setText(text);
    }

    public void setTextBottomVisible(int visible) {
        tvBottom.setVisibility(visible);
    }

    public void setTextBottom(String text) {
        tvBottom.setText(text);
    }

    public void setTextNoResultVisible(int visible) {
        tvNoResult.setVisibility(visible);
    }

    public void setTextNoResult(String text) {
        tvNoResult.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1.0f : 0.3f);
    }
}
