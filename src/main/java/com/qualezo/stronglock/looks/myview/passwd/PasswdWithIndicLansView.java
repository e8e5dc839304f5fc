/*
 * Variant of the passcode screen that inflates stronglock_view_passwd_with_indic_lans in place of
 * the default layout; the inherited constructor binds its children by the same ids.
 */
package com.qualezo.stronglock.looks.myview.passwd;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class PasswdWithIndicLansView extends PasswdWithIndicView {

    public PasswdWithIndicLansView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.stronglock_view_passwd_with_indic_lans, this);
    }
}
