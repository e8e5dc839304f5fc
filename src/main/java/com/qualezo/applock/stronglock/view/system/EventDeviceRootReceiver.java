/*
 * Device-admin receiver that logs when admin rights are enabled, disabled or asked to be disabled,
 * and otherwise keeps the DeviceAdminReceiver defaults.
 */
package com.qualezo.applock.stronglock.view.system;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

public class EventDeviceRootReceiver extends DeviceAdminReceiver {

    @Override
    public void onDisabled(Context context, Intent intent) {
        super.onDisabled(context, intent);
        Logger.log("onDisabled");
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
        Logger.log("onEnabled");

    }

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        Logger.log("onDisableRequested");
        // Returning the superclass value keeps the default, which gives no warning message before
        // disabling.
        return super.onDisableRequested(context, intent);
    }
}
