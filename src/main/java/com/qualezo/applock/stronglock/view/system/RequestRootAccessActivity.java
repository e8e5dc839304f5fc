/*
 * Transparent activity that toggles device-admin status. If admin is active it removes it, records
 * false and finishes at once; otherwise it starts the admin request and handles the answer in
 * onActivityResult.
 */
package com.qualezo.applock.stronglock.view.system;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qualezo.applock.stronglock.R;

import unnamed.AppUtils;
import unnamed.DeviceAdminManager;
import unnamed.ThemeLog;

public class RequestRootAccessActivity extends Activity {

    private DeviceAdminManager adminManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_full_transparent);
        adminManager = DeviceAdminManager.getInstance();
        ThemeLog.log("RequestRootAccessActivity onCreate");
        // Toggles device admin: removes it when active, otherwise asks for it
        if (adminManager.isAdminActive2(this)) {
            adminManager.removeAdmin(this);
            AppUtils.setAdminActive(false);
            finish();
        } else {
            DeviceAdminManager.getInstance().requestAdmin(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ThemeLog.log("RequestRootAccessActivity onActivityResult", requestCode, resultCode);
        // Only request code 100 together with RESULT_OK records admin as active. Any other outcome
        // leaves the stored state alone, and the activity finishes in every case.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            AppUtils.setAdminActive(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        finish();
    }
}
