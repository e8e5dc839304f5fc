/*
 * Declares an empty interface with no methods.
 */
package com.qualezo.applock.stronglock.view.baseview;

public interface NetworkConnectResult {
}
