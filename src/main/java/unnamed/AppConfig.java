package unnamed;

/**
 * App-wide constants.
 */
public final class AppConfig {
    /** The pro app's package, opened in the store by AskGetProversionDialog. */
    public static final String PRO_PACK_KEY = ProVersion.PACKAGE_NAME;

    private AppConfig() {
    }
}
