/*
 * Shows a title-less screen whose container, when clicked, is handled by a listener given this
 * activity; appsText is loaded from AppsHelper first and kept public on the activity.
 */
package com.qualezo.stronglock.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import unnamed.AppsContainerClickListener;
import unnamed.AppsHelper;
import unnamed.AppUtils;

public class DlgShowAppsActivity extends Activity {
    private RelativeLayout container;
    public String appsText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but still ahead of setContentView, which the window feature
        // request requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppUtils.dlgShowAppsLayout);
        appsText = AppsHelper.getAppsText(this);
        container = (RelativeLayout) findViewById(AppUtils.appsContainer);
        container.setOnClickListener(new AppsContainerClickListener(this));
    }
}
