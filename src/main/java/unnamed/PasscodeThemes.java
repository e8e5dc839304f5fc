package unnamed;

import java.util.ArrayList;

/**
 * The built-in passcode themes, by index, over LayoutProvider's twelve layouts.
 */
public final class PasscodeThemes {
    private static PasscodeThemes instance;

    public static PasscodeThemes getInstance() {
        if (instance == null) {
            instance = new PasscodeThemes();
        }
        return instance;
    }

    /**
     * An index past the end falls back to the first theme, as in ThemeRepository.
     */
    public final PasscodeTheme getTheme(int index) {
        ArrayList<PasscodeTheme> layouts = LayoutProvider.getInstance().layouts;
        return layouts.get(index < layouts.size() ? index : 0);
    }
}
