/*
 * Reuses all of PatternWithIndicView's wiring but inflates another layout resource, which must
 * hold the same view ids, since the parent constructor looks them up and casts them.
 */
package com.qualezo.stronglock.looks.myview.pattern;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class PatternWithIndicLansView extends PatternWithIndicView {
    public PatternWithIndicLansView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.stronglock_view_pattern_with_indic_lans, this, true);
    }
}
