package com.qualezo.applock.stronglock.view.myview;

/**
 * Host callback for a changed security mail.
 */
public interface ChangeSecurityMailDialog$ChangeSecurityMailListener {
        void onMailChanged(String email);
    }
