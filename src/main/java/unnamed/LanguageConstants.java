package unnamed;

/**
 * The language codes the app offers, in the form the language consumers take: country codes,
 * "US" for English (res/values) and "VN" for Vietnamese (res/values-vi). The first entry is the default.
 */
public final class LanguageConstants {
    public static final String[] SUPPORTED_LANGUAGES = {"US", "VN"};

    private LanguageConstants() {
    }
}
