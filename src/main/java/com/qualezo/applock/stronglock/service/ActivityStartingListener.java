/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package com.qualezo.applock.stronglock.service;

public interface ActivityStartingListener {
}
