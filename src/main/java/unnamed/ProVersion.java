package unnamed;

/**
 * The pro app's package, opened in the store by the "get pro version" items.
 */
public final class ProVersion {
    public static final String PACKAGE_NAME = "com.qualezo.applock.stronglock.pro";
    public static final String packageName = PACKAGE_NAME;

    private ProVersion() {
    }
}
