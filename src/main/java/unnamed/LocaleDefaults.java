package unnamed;

/**
 * The language code used when none is stored or found on the device ("US" is English).
 */
public final class LocaleDefaults {
    public static final String fallback = "US";

    private LocaleDefaults() {
    }
}
