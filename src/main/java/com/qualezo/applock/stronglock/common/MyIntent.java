package com.qualezo.applock.stronglock.common;

/**
 * Declares an empty interface with no constants or methods.
 */
public interface MyIntent {
}
