package unnamed;

/**
 * Lazily created singleton. Its first construction runs BaseThemeApi's setup.
 */
public final class ThemeApi extends BaseThemeApi {
    private static ThemeApi instance = null;

    public static ThemeApi getInstance() {
        if (instance == null) {
            instance = new ThemeApi();
        }
        return instance;
    }
}
