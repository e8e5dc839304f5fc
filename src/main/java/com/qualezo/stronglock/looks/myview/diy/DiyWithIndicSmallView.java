package com.qualezo.stronglock.looks.myview.diy;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DiyWithIndicSmallView extends DiyWithIndicView {
    public DiyWithIndicSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the same layout W as the base class. It is called from the superclass constructor.
     */
    @Override
    public final View inflateLayout() {
        return inflate(getContext(), ViewModelProvider.W, this);
    }
}
