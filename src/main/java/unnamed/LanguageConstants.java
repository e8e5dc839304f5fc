package unnamed;

/**
 * The language codes the app offers, in the form the language consumers take ("US" is English).
 * The app's resources hold English only; the first entry is the default.
 */
public final class LanguageConstants {
    public static final String[] SUPPORTED_LANGUAGES = {"US"};

    private LanguageConstants() {
    }
}
