// Stand-in for the unserved library com.linchaolong.android:floatingpermissioncompat, written from
// this app's caller (BootActivity: FloatingPermissionCompat.get().isSupported()).
package com.linchaolong.android.floatingpermissioncompat;

import android.os.Build;

/**
 * Tells whether the "draw over other apps" permission can be requested on this device.
 */
public final class FloatingPermissionCompat {

    private static final FloatingPermissionCompat INSTANCE = new FloatingPermissionCompat();

    private FloatingPermissionCompat() {
    }

    /** The shared instance. */
    public static FloatingPermissionCompat get() {
        return INSTANCE;
    }

    /**
     * True from API 23, where the permission is granted in the system settings
     * and Settings.canDrawOverlays reports it.
     */
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
