/*
 * Resolves the default handler packages for viewing images, the SMS/MMS main screen and dialing.
 * Each is computed once, in declaration order, when the interface is initialized.
 */
package com.qualezo.applock.stronglock.dataadapter;

import android.content.Intent;

import unnamed.AppUtils;

public interface PriorityPackageApps {
    String imageViewIntent = resolveImageViewIntent();
    String mmsSmsIntent = resolveMmsSmsIntent();
    /**
     * Dial uses the bare action with no data type, unlike the two helpers.
     */
    String dialIntent = AppUtils.getDefaultHandlerPackage(new Intent(Intent.ACTION_DIAL));

    static String resolveMmsSmsIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setType("vnd.android-dir/mms-sms");
        return AppUtils.getDefaultHandlerPackage(intent);
    }

    static String resolveImageViewIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("vnd.android.cursor.dir/image");
        return AppUtils.getDefaultHandlerPackage(intent);
    }
}
