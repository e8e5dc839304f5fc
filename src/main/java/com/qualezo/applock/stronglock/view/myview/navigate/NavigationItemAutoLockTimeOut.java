/*
 * A NavigationItem variant whose initViews only delegates to the parent and is final, so no
 * further subclass can override it.
 */
package com.qualezo.applock.stronglock.view.myview.navigate;

import android.content.Context;
import android.util.AttributeSet;

public class NavigationItemAutoLockTimeOut extends NavigationItem {
    public NavigationItemAutoLockTimeOut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initViews() {
        super.initViews();
    }
}
