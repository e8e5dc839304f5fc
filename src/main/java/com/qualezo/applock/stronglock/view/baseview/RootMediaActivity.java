/*
 * Subclass of MyBasicActivity that adds nothing and inherits all of its lock, receiver and dialog
 * behaviour unchanged.
 */
package com.qualezo.applock.stronglock.view.baseview;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class RootMediaActivity extends MyBasicActivity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
