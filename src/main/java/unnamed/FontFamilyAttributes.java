/*
 * Holds two integer arrays, together with the index constants used to read positions in them.
 */
package unnamed;

public final class FontFamilyAttributes {

    public static final int[] FontFamily = new int[]{2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763};

    public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968756, 2130968764, 2130968765};
    /**
     * Each index below is a position in the array named by its prefix, so FontFamilyFont_font = 3
     * picks the fourth entry of FontFamilyFont. The positions follow array order, not declaration
     * order: fontWeight is 1 and fontStyle is 2.
     */
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
}
