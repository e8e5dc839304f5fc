// Stand-in for the unserved Google Mobile Ads library (com.google.android.gms:play-services-ads),
// written from this app's callers: only the members they use. No ad is ever loaded, shown or paid.
package com.google.android.gms.ads;

/**
 * Receives the events of an AdView or InterstitialAd. Every hook is empty, so subclasses override
 * only the events they handle and may call super.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    /**
     * errorCode is one of the SDK's load error codes; the stand-ins report 3 (no fill).
     */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
