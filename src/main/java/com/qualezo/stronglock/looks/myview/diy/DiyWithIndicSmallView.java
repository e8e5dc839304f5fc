/*
 * A DiyWithIndicView variant that inflates the same stronglock_view_diy_with_indic layout as the
 * parent but marks inflateLayout final, so subclasses cannot change it.
 */
package com.qualezo.stronglock.looks.myview.diy;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DiyWithIndicSmallView extends DiyWithIndicView {
    public DiyWithIndicSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final View inflateLayout() {
        return inflate(getContext(), R.layout.stronglock_view_diy_with_indic, this);
    }
}
