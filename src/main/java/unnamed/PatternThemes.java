package unnamed;

import java.util.ArrayList;

/**
 * The built-in pattern themes, by index, over PaletteProvider's twelve palettes.
 */
public final class PatternThemes {
    private static PatternThemes instance;

    public static PatternThemes getInstance() {
        if (instance == null) {
            instance = new PatternThemes();
        }
        return instance;
    }

    /**
     * An index past the end falls back to the first theme, as in ThemeRepository.
     */
    public final PatternTheme getTheme(int index) {
        ArrayList<PatternTheme> palettes = PaletteProvider.getInstance().palettes;
        return palettes.get(index < palettes.size() ? index : 0);
    }
}
