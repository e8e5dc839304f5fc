/*
 * Shows a grid of the apps already held in AppsHelper.apps, then starts a RecommendCountTask with
 * a count address.
 */
package com.qualezo.stronglock.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import unnamed.AppGridAdapter;
import unnamed.AppsHelper;
import unnamed.AppUtils;
import unnamed.RecommendCountTask;

public class RecommendAppsActivity extends Activity {
    private GridView appsGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtils.recommendAppsLayout);
        appsGrid = (GridView) findViewById(AppUtils.recommendAppsGrid);
        // With a null or empty list no adapter is set and the grid stays empty, but the count task
        // below still starts.
        if (AppsHelper.apps != null && AppsHelper.apps.size() > 0) {
            AppGridAdapter adapter = new AppGridAdapter(this, AppsHelper.apps);
            appsGrid.setAdapter(adapter);
        }

        // Starts RecommendCountTask against the count endpoint (a setting, defaulting to the
        // fixed URL) each time this screen is created.
        new RecommendCountTask(this).execute(System.getProperty("stronglock.morecount.url", "http://adservice.example/morecount.php"));
    }
}
