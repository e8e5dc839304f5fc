package com.qualezo.stronglock.looks.myview.diy;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DiyWithIndicLansView extends DiyWithIndicView {
    public DiyWithIndicLansView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates layout X instead of the base layout W. The base constructor calls this before this
     * class is initialised.
     */
    @Override
    public final View inflateLayout() {
        return inflate(getContext(), ViewModelProvider.X, this);
    }
}
