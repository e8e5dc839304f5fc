/*
 * Fingerprint unlock view that inflates stronglock_view_finger_with_indic_lans in place of the
 * base layout; the inherited constructor then looks up its children by the same ids.
 */
package com.qualezo.stronglock.looks.myview.fingerprint;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class FingerWithIndicLansView extends FingerWithIndicView {

    public FingerWithIndicLansView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.stronglock_view_finger_with_indic_lans, this);
    }
}
