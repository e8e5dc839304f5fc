/*
 * Declares one empty nested interface and nothing else.
 */
package com.qualezo.applock.stronglock.common;

public final class AdsUtils {
    public interface OnAdsClosedListener {
    }
}
