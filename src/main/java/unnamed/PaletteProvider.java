/*
 * Builds the fixed catalogue of twelve pattern themes and hands them out by position, using one
 * mutable PatternTheme as a template whose per-theme fields change before each copy is appended.
 * Unlike the passcode catalogue, a rebuild clears and refills the same list object, and every
 * entry shares the template's two nine-slot color arrays. getPalette rebuilds when the list is
 * empty and falls back to the first entry for any index it does not hold.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class PaletteProvider {
    private static PaletteProvider instance = null;
    /**
     * One list per provider; the singleton used by ThemeSubjectProvider and the provider
     * ThemeRepository constructs never share it.
     */
    public ArrayList<PatternTheme> palettes = new ArrayList();

    /**
     * Lazy singleton: the first call builds and fills the provider, and later calls return the
     * same one.
     */
    public static PaletteProvider getInstance() {
        if (instance == null) {
            instance = new PaletteProvider();
        }
        return instance;
    }

    /**
     * Fills immediately, so a new provider's list is never empty.
     */
    public PaletteProvider() {
        initPalettes();
    }

    final void initPalettes() {
        // Cleared in place, so any holder of this list, such as ThemeRepository.palettes for the
        // provider it built, sees the refilled contents after a rebuild.
        this.palettes.clear();
        PatternTheme patternTheme = new PatternTheme();
        // id 0, textColor and accentColor are set only once and carry into all twelve entries.
        patternTheme.id = 0;
        patternTheme.textColor = R.color.stronglock_text_color;
        patternTheme.accentColor = R.color.stronglock_accent_color;
        patternTheme.index = 0;
        patternTheme.tintStyle = R.color.stronglock_pattern_line_1;
        patternTheme.bgColor = R.color.stronglock_pattern_text_1;
        patternTheme.titleRes = R.drawable.pattern_thumb1;
        patternTheme.iconRes = R.drawable.theme_icon1;
        // Fills the template's own nine-slot arrays in place; since copy() is shallow, every entry
        // ends up pointing at these same two arrays.
        Arrays.fill(patternTheme.colorsA, R.drawable.pattern_color_a);
        Arrays.fill(patternTheme.colorsB, R.drawable.pattern_color_b);
        // The copy takes its own index, tint and resource fields, but shares colorsA and colorsB
        // with the template and all other entries.
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 1;
        patternTheme.tintStyle = R.color.stronglock_pattern_line_2;
        patternTheme.bgColor = R.color.stronglock_pattern_text_2;
        patternTheme.titleRes = R.drawable.pattern_thumb2;
        patternTheme.iconRes = R.drawable.theme_icon2;
        // Refills the shared arrays with the value they already hold, so entries added earlier see
        // no change.
        Arrays.fill(patternTheme.colorsA, R.drawable.pattern_color_a);
        Arrays.fill(patternTheme.colorsB, R.drawable.pattern_color_b);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 2;
        patternTheme.tintStyle = R.color.stronglock_pattern_line_3;
        patternTheme.bgColor = R.color.stronglock_pattern_text_3;
        patternTheme.titleRes = R.drawable.pattern_thumb3;
        patternTheme.iconRes = R.drawable.theme_icon3;
        Arrays.fill(patternTheme.colorsA, R.drawable.pattern_color_a);
        Arrays.fill(patternTheme.colorsB, R.drawable.pattern_color_b);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 3;
        patternTheme.tintStyle = R.color.stronglock_pattern_line_4;
        patternTheme.bgColor = R.color.stronglock_pattern_text_4;
        patternTheme.titleRes = R.drawable.pattern_thumb4;
        patternTheme.iconRes = R.drawable.theme_icon4;
        Arrays.fill(patternTheme.colorsA, R.drawable.pattern_color_a);
        Arrays.fill(patternTheme.colorsB, R.drawable.pattern_color_b);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 4;
        patternTheme.tintStyle = R.color.stronglock_pattern_line_5;
        patternTheme.bgColor = R.color.stronglock_pattern_text_5;
        patternTheme.titleRes = R.drawable.pattern_thumb5;
        patternTheme.iconRes = R.drawable.theme_icon5;
        Arrays.fill(patternTheme.colorsA, R.drawable.pattern_color_a);
        Arrays.fill(patternTheme.colorsB, R.drawable.pattern_color_b);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 5;
        patternTheme.tintStyle = R.color.stronglock_pattern_line_6;
        patternTheme.bgColor = R.color.stronglock_pattern_text_6;
        patternTheme.titleRes = R.drawable.pattern_thumb6;
        patternTheme.iconRes = R.drawable.theme_icon6;
        Arrays.fill(patternTheme.colorsA, R.drawable.pattern_color_a);
        Arrays.fill(patternTheme.colorsB, R.drawable.pattern_color_b);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 6;
        patternTheme.tintStyle = R.color.stronglock_pattern_line_7;
        patternTheme.bgColor = R.color.stronglock_pattern_text_7;
        patternTheme.titleRes = R.drawable.pattern_thumb7;
        patternTheme.iconRes = R.drawable.theme_icon7;
        Arrays.fill(patternTheme.colorsA, R.drawable.pattern_color_a);
        Arrays.fill(patternTheme.colorsB, R.drawable.pattern_color_b);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 7;
        patternTheme.tintStyle = R.color.stronglock_pattern_line_8;
        patternTheme.bgColor = R.color.stronglock_pattern_text_8;
        patternTheme.titleRes = R.drawable.pattern_thumb8;
        patternTheme.iconRes = R.drawable.theme_icon8;
        Arrays.fill(patternTheme.colorsA, R.drawable.pattern_color_a);
        Arrays.fill(patternTheme.colorsB, R.drawable.pattern_color_b);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 8;
        patternTheme.tintStyle = R.color.stronglock_pattern_line_9;
        patternTheme.bgColor = R.color.stronglock_pattern_text_9;
        patternTheme.titleRes = R.drawable.pattern_thumb9;
        patternTheme.iconRes = R.drawable.theme_icon9;
        Arrays.fill(patternTheme.colorsA, R.drawable.pattern_color_a);
        Arrays.fill(patternTheme.colorsB, R.drawable.pattern_color_b);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 9;
        patternTheme.tintStyle = R.color.stronglock_pattern_line_10;
        patternTheme.bgColor = R.color.stronglock_pattern_text_10;
        patternTheme.titleRes = R.drawable.pattern_thumb10;
        patternTheme.iconRes = R.drawable.theme_icon10;
        Arrays.fill(patternTheme.colorsA, R.drawable.pattern_color_a);
        Arrays.fill(patternTheme.colorsB, R.drawable.pattern_color_b);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 10;
        patternTheme.tintStyle = R.color.stronglock_pattern_line_11;
        patternTheme.bgColor = R.color.stronglock_pattern_text_11;
        patternTheme.titleRes = R.drawable.pattern_thumb11;
        patternTheme.iconRes = R.drawable.theme_icon11;
        Arrays.fill(patternTheme.colorsA, R.drawable.pattern_color_a);
        Arrays.fill(patternTheme.colorsB, R.drawable.pattern_color_b);
        this.palettes.add(patternTheme.copy());
        // Last block, index 11; afterwards the list holds exactly twelve entries, positions 0 to
        // 11.
        patternTheme.index = 11;
        patternTheme.tintStyle = R.color.stronglock_pattern_line_12;
        patternTheme.bgColor = R.color.stronglock_pattern_text_12;
        patternTheme.titleRes = R.drawable.pattern_thumb12;
        patternTheme.iconRes = R.drawable.theme_icon12;
        Arrays.fill(patternTheme.colorsA, R.drawable.pattern_color_a);
        Arrays.fill(patternTheme.colorsB, R.drawable.pattern_color_b);
        this.palettes.add(patternTheme.copy());
    }

    /**
     * Returns the stored entry, not a copy; writing into its colorsA or colorsB would change all
     * twelve entries at once.
     */
    public final PatternTheme getPalette(int index) {
        try {
            if (this.palettes.isEmpty()) {
                initPalettes();
            }
            // An out-of-range index, such as 12 or -1, makes get throw IndexOutOfBoundsException,
            // and the catch returns the entry at position 0.
            return this.palettes.get(index);
        } catch (Exception e) {
            return this.palettes.get(0);
        }
    }
}
