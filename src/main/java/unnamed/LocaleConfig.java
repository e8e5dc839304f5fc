package unnamed;

/**
 * The country (language) code used when the device gives none ("US" is English).
 */
public final class LocaleConfig {
    public static final String fallbackCountry = "US";

    private LocaleConfig() {
    }
}
