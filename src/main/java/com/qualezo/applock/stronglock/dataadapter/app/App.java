/*
 * Empty marker interface; it declares no methods for implementers.
 */
package com.qualezo.applock.stronglock.dataadapter.app;

public interface App {
}
