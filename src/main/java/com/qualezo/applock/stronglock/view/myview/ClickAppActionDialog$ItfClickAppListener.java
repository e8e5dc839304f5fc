package com.qualezo.applock.stronglock.view.myview;

/**
 * Receives the appId taken from arguments, which may be null if none was passed.
 */
public interface ClickAppActionDialog$ItfClickAppListener {
        void onOpenApp(String appId);

        void onUnlockApp(String appId);
    }
