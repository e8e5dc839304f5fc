// Stand-in for the unserved Google Mobile Ads library (com.google.android.gms:play-services-ads),
// written from this app's callers: only the members they use. No ad is ever loaded, shown or paid.
package com.google.android.gms.ads;

/**
 * Size of a banner in dp.
 */
public final class AdSize {

    /** 320x50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** 300x250 dp. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
