/*
 * A DiyWithIndicView variant whose inflateLayout returns stronglock_view_diy_with_indic_lans, and
 * the parent constructor calls it first, so every child lookup runs against this layout.
 */
package com.qualezo.stronglock.looks.myview.diy;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DiyWithIndicLansView extends DiyWithIndicView {
    public DiyWithIndicLansView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final View inflateLayout() {
        return inflate(getContext(), R.layout.stronglock_view_diy_with_indic_lans, this);
    }
}
