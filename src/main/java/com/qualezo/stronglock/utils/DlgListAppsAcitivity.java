/*
 * Shows a title-less dialog-style screen listing the installed apps that AppsHelper returns,
 * through an AppListAdapter set on the list view.
 */
package com.qualezo.stronglock.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import java.util.List;

import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.AppsHelper;
import unnamed.AppUtils;

public class DlgListAppsAcitivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(AppUtils.dlgListAppsLayout);
        List<AppItem> apps = AppsHelper.getInstalledApps(this);
        AppListAdapter adapter = new AppListAdapter(this, apps);
        ((ListView) findViewById(AppUtils.appsListView)).setAdapter(adapter);
    }
}
