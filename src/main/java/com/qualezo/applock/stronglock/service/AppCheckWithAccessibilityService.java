/*
 * Accessibility service whose event and interrupt callbacks are empty, so no accessibility event
 * triggers any work here once it is enabled.
 */
package com.qualezo.applock.stronglock.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public class AppCheckWithAccessibilityService extends AccessibilityService {

    public AppCheckWithAccessibilityService() {
        getClass().getSimpleName();
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

}
