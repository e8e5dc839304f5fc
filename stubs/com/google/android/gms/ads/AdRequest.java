// Stand-in for the unserved Google Mobile Ads library (com.google.android.gms:play-services-ads),
// written from this app's callers: only the members they use. No ad is ever loaded, shown or paid.
package com.google.android.gms.ads;

/**
 * An ad request. It carries nothing: the stand-in ad views never ask a server.
 */
public final class AdRequest {

    /** Error code of a request that returned no ad (the SDK's ERROR_CODE_NO_FILL). */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
