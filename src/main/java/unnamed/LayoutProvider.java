package unnamed;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

/**
 * Lazily created singleton holding the twelve passcode layouts. They are built by mutating one
 * template and adding a copy after each variant.
 */
public final class LayoutProvider {
    private static LayoutProvider instance = null;
    /**
     * getLayout and ThemeSubjectProvider read this list by position.
     */
    public ArrayList<PasscodeTheme> layouts = new ArrayList();

    public static LayoutProvider getInstance() {
        if (instance == null) {
            instance = new LayoutProvider();
        }
        return instance;
    }

    /**
     * The constructor fills the list, so it holds twelve entries as soon as it is constructed.
     */
    public LayoutProvider() {
        initLayouts();
    }

    /**
     * Replaces the list with a new object rather than clearing it. Any list reference handed out
     * earlier keeps the old entries and does not see the rebuild.
     */
    final void initLayouts() {
        this.layouts = new ArrayList();
        // id, textColor and accentColor are set once here and carried unchanged into all twelve
        // copies.
        PasscodeTheme passcodeTheme = new PasscodeTheme();
        passcodeTheme.id = 1;
        passcodeTheme.textColor = R.color.stronglock_text_color;
        passcodeTheme.accentColor = R.color.stronglock_accent_color;
        passcodeTheme.index = 0;
        passcodeTheme.titleRes = DrawableIds.passcodeThumb1;
        passcodeTheme.iconRes = DrawableIds.themeIcon1;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        // Fresh arrays are assigned before every copy. Because copy() is shallow, this is what
        // gives each layout its own key arrays; reusing one array would make edits through one
        // layout show in all.
        passcodeTheme.colorIdsA = new int[]{DrawableIds.passcodeKeyA0, DrawableIds.passcodeKeyA1, DrawableIds.passcodeKeyA2, DrawableIds.passcodeKeyA3, DrawableIds.passcodeKeyA4, DrawableIds.passcodeKeyA5, DrawableIds.passcodeKeyA6, DrawableIds.passcodeKeyA7, DrawableIds.passcodeKeyA8, DrawableIds.passcodeKeyA9, DrawableIds.passcodeKeyA10};
        passcodeTheme.colorIdsB = new int[]{DrawableIds.passcodeKeyB0, DrawableIds.passcodeKeyB1, DrawableIds.passcodeKeyB2, DrawableIds.passcodeKeyB3, DrawableIds.passcodeKeyB4, DrawableIds.passcodeKeyB5, DrawableIds.passcodeKeyB6, DrawableIds.passcodeKeyB7, DrawableIds.passcodeKeyB8, DrawableIds.passcodeKeyB9, DrawableIds.passcodeKeyB10};
        // The snapshot is taken now. Later changes to the template do not affect this entry, apart
        // from arrays it still shares.
        this.layouts.add(passcodeTheme.copy());
        // Each index equals the entry's list position: the first copy is 0, this one is 1, and the
        // last is 11. Keep the two aligned when inserting or reordering.
        passcodeTheme.index = 1;
        passcodeTheme.titleRes = DrawableIds.passcodeThumb2;
        passcodeTheme.iconRes = DrawableIds.themeIcon2;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{DrawableIds.passcodeKeyA0, DrawableIds.passcodeKeyA1, DrawableIds.passcodeKeyA2, DrawableIds.passcodeKeyA3, DrawableIds.passcodeKeyA4, DrawableIds.passcodeKeyA5, DrawableIds.passcodeKeyA6, DrawableIds.passcodeKeyA7, DrawableIds.passcodeKeyA8, DrawableIds.passcodeKeyA9, DrawableIds.passcodeKeyA10};
        passcodeTheme.colorIdsB = new int[]{DrawableIds.passcodeKeyB0, DrawableIds.passcodeKeyB1, DrawableIds.passcodeKeyB2, DrawableIds.passcodeKeyB3, DrawableIds.passcodeKeyB4, DrawableIds.passcodeKeyB5, DrawableIds.passcodeKeyB6, DrawableIds.passcodeKeyB7, DrawableIds.passcodeKeyB8, DrawableIds.passcodeKeyB9, DrawableIds.passcodeKeyB10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 2;
        passcodeTheme.titleRes = DrawableIds.passcodeThumb3;
        passcodeTheme.iconRes = DrawableIds.themeIcon3;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{DrawableIds.passcodeKeyA0, DrawableIds.passcodeKeyA1, DrawableIds.passcodeKeyA2, DrawableIds.passcodeKeyA3, DrawableIds.passcodeKeyA4, DrawableIds.passcodeKeyA5, DrawableIds.passcodeKeyA6, DrawableIds.passcodeKeyA7, DrawableIds.passcodeKeyA8, DrawableIds.passcodeKeyA9, DrawableIds.passcodeKeyA10};
        passcodeTheme.colorIdsB = new int[]{DrawableIds.passcodeKeyB0, DrawableIds.passcodeKeyB1, DrawableIds.passcodeKeyB2, DrawableIds.passcodeKeyB3, DrawableIds.passcodeKeyB4, DrawableIds.passcodeKeyB5, DrawableIds.passcodeKeyB6, DrawableIds.passcodeKeyB7, DrawableIds.passcodeKeyB8, DrawableIds.passcodeKeyB9, DrawableIds.passcodeKeyB10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 3;
        passcodeTheme.titleRes = DrawableIds.passcodeThumb4;
        passcodeTheme.iconRes = DrawableIds.themeIcon4;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{DrawableIds.passcodeKeyA0, DrawableIds.passcodeKeyA1, DrawableIds.passcodeKeyA2, DrawableIds.passcodeKeyA3, DrawableIds.passcodeKeyA4, DrawableIds.passcodeKeyA5, DrawableIds.passcodeKeyA6, DrawableIds.passcodeKeyA7, DrawableIds.passcodeKeyA8, DrawableIds.passcodeKeyA9, DrawableIds.passcodeKeyA10};
        passcodeTheme.colorIdsB = new int[]{DrawableIds.passcodeKeyB0, DrawableIds.passcodeKeyB1, DrawableIds.passcodeKeyB2, DrawableIds.passcodeKeyB3, DrawableIds.passcodeKeyB4, DrawableIds.passcodeKeyB5, DrawableIds.passcodeKeyB6, DrawableIds.passcodeKeyB7, DrawableIds.passcodeKeyB8, DrawableIds.passcodeKeyB9, DrawableIds.passcodeKeyB10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 4;
        passcodeTheme.titleRes = DrawableIds.passcodeThumb5;
        passcodeTheme.iconRes = DrawableIds.themeIcon5;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{DrawableIds.passcodeKeyA0, DrawableIds.passcodeKeyA1, DrawableIds.passcodeKeyA2, DrawableIds.passcodeKeyA3, DrawableIds.passcodeKeyA4, DrawableIds.passcodeKeyA5, DrawableIds.passcodeKeyA6, DrawableIds.passcodeKeyA7, DrawableIds.passcodeKeyA8, DrawableIds.passcodeKeyA9, DrawableIds.passcodeKeyA10};
        passcodeTheme.colorIdsB = new int[]{DrawableIds.passcodeKeyB0, DrawableIds.passcodeKeyB1, DrawableIds.passcodeKeyB2, DrawableIds.passcodeKeyB3, DrawableIds.passcodeKeyB4, DrawableIds.passcodeKeyB5, DrawableIds.passcodeKeyB6, DrawableIds.passcodeKeyB7, DrawableIds.passcodeKeyB8, DrawableIds.passcodeKeyB9, DrawableIds.passcodeKeyB10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 5;
        passcodeTheme.titleRes = DrawableIds.passcodeThumb6;
        passcodeTheme.iconRes = DrawableIds.themeIcon6;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{DrawableIds.passcodeKeyA0, DrawableIds.passcodeKeyA1, DrawableIds.passcodeKeyA2, DrawableIds.passcodeKeyA3, DrawableIds.passcodeKeyA4, DrawableIds.passcodeKeyA5, DrawableIds.passcodeKeyA6, DrawableIds.passcodeKeyA7, DrawableIds.passcodeKeyA8, DrawableIds.passcodeKeyA9, DrawableIds.passcodeKeyA10};
        passcodeTheme.colorIdsB = new int[]{DrawableIds.passcodeKeyB0, DrawableIds.passcodeKeyB1, DrawableIds.passcodeKeyB2, DrawableIds.passcodeKeyB3, DrawableIds.passcodeKeyB4, DrawableIds.passcodeKeyB5, DrawableIds.passcodeKeyB6, DrawableIds.passcodeKeyB7, DrawableIds.passcodeKeyB8, DrawableIds.passcodeKeyB9, DrawableIds.passcodeKeyB10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 6;
        passcodeTheme.titleRes = DrawableIds.passcodeThumb7;
        passcodeTheme.iconRes = DrawableIds.themeIcon7;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{DrawableIds.passcodeKeyA0, DrawableIds.passcodeKeyA1, DrawableIds.passcodeKeyA2, DrawableIds.passcodeKeyA3, DrawableIds.passcodeKeyA4, DrawableIds.passcodeKeyA5, DrawableIds.passcodeKeyA6, DrawableIds.passcodeKeyA7, DrawableIds.passcodeKeyA8, DrawableIds.passcodeKeyA9, DrawableIds.passcodeKeyA10};
        passcodeTheme.colorIdsB = new int[]{DrawableIds.passcodeKeyB0, DrawableIds.passcodeKeyB1, DrawableIds.passcodeKeyB2, DrawableIds.passcodeKeyB3, DrawableIds.passcodeKeyB4, DrawableIds.passcodeKeyB5, DrawableIds.passcodeKeyB6, DrawableIds.passcodeKeyB7, DrawableIds.passcodeKeyB8, DrawableIds.passcodeKeyB9, DrawableIds.passcodeKeyB10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 7;
        passcodeTheme.titleRes = DrawableIds.passcodeThumb8;
        passcodeTheme.iconRes = DrawableIds.themeIcon8;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{DrawableIds.passcodeKeyA0, DrawableIds.passcodeKeyA1, DrawableIds.passcodeKeyA2, DrawableIds.passcodeKeyA3, DrawableIds.passcodeKeyA4, DrawableIds.passcodeKeyA5, DrawableIds.passcodeKeyA6, DrawableIds.passcodeKeyA7, DrawableIds.passcodeKeyA8, DrawableIds.passcodeKeyA9, DrawableIds.passcodeKeyA10};
        passcodeTheme.colorIdsB = new int[]{DrawableIds.passcodeKeyB0, DrawableIds.passcodeKeyB1, DrawableIds.passcodeKeyB2, DrawableIds.passcodeKeyB3, DrawableIds.passcodeKeyB4, DrawableIds.passcodeKeyB5, DrawableIds.passcodeKeyB6, DrawableIds.passcodeKeyB7, DrawableIds.passcodeKeyB8, DrawableIds.passcodeKeyB9, DrawableIds.passcodeKeyB10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 8;
        passcodeTheme.titleRes = DrawableIds.passcodeThumb9;
        passcodeTheme.iconRes = DrawableIds.themeIcon9;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{DrawableIds.passcodeKeyA0, DrawableIds.passcodeKeyA1, DrawableIds.passcodeKeyA2, DrawableIds.passcodeKeyA3, DrawableIds.passcodeKeyA4, DrawableIds.passcodeKeyA5, DrawableIds.passcodeKeyA6, DrawableIds.passcodeKeyA7, DrawableIds.passcodeKeyA8, DrawableIds.passcodeKeyA9, DrawableIds.passcodeKeyA10};
        passcodeTheme.colorIdsB = new int[]{DrawableIds.passcodeKeyB0, DrawableIds.passcodeKeyB1, DrawableIds.passcodeKeyB2, DrawableIds.passcodeKeyB3, DrawableIds.passcodeKeyB4, DrawableIds.passcodeKeyB5, DrawableIds.passcodeKeyB6, DrawableIds.passcodeKeyB7, DrawableIds.passcodeKeyB8, DrawableIds.passcodeKeyB9, DrawableIds.passcodeKeyB10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 9;
        passcodeTheme.titleRes = DrawableIds.passcodeThumb10;
        passcodeTheme.iconRes = DrawableIds.themeIcon10;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{DrawableIds.passcodeKeyA0, DrawableIds.passcodeKeyA1, DrawableIds.passcodeKeyA2, DrawableIds.passcodeKeyA3, DrawableIds.passcodeKeyA4, DrawableIds.passcodeKeyA5, DrawableIds.passcodeKeyA6, DrawableIds.passcodeKeyA7, DrawableIds.passcodeKeyA8, DrawableIds.passcodeKeyA9, DrawableIds.passcodeKeyA10};
        passcodeTheme.colorIdsB = new int[]{DrawableIds.passcodeKeyB0, DrawableIds.passcodeKeyB1, DrawableIds.passcodeKeyB2, DrawableIds.passcodeKeyB3, DrawableIds.passcodeKeyB4, DrawableIds.passcodeKeyB5, DrawableIds.passcodeKeyB6, DrawableIds.passcodeKeyB7, DrawableIds.passcodeKeyB8, DrawableIds.passcodeKeyB9, DrawableIds.passcodeKeyB10};
        this.layouts.add(passcodeTheme.copy());
        // Eleventh layout, at list position 10.
        passcodeTheme.index = 10;
        passcodeTheme.titleRes = DrawableIds.passcodeThumb11;
        passcodeTheme.iconRes = DrawableIds.themeIcon11;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{DrawableIds.passcodeKeyA0, DrawableIds.passcodeKeyA1, DrawableIds.passcodeKeyA2, DrawableIds.passcodeKeyA3, DrawableIds.passcodeKeyA4, DrawableIds.passcodeKeyA5, DrawableIds.passcodeKeyA6, DrawableIds.passcodeKeyA7, DrawableIds.passcodeKeyA8, DrawableIds.passcodeKeyA9, DrawableIds.passcodeKeyA10};
        passcodeTheme.colorIdsB = new int[]{DrawableIds.passcodeKeyB0, DrawableIds.passcodeKeyB1, DrawableIds.passcodeKeyB2, DrawableIds.passcodeKeyB3, DrawableIds.passcodeKeyB4, DrawableIds.passcodeKeyB5, DrawableIds.passcodeKeyB6, DrawableIds.passcodeKeyB7, DrawableIds.passcodeKeyB8, DrawableIds.passcodeKeyB9, DrawableIds.passcodeKeyB10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 11;
        passcodeTheme.titleRes = DrawableIds.passcodeThumb12;
        passcodeTheme.iconRes = DrawableIds.themeIcon12;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{DrawableIds.passcodeKeyA0, DrawableIds.passcodeKeyA1, DrawableIds.passcodeKeyA2, DrawableIds.passcodeKeyA3, DrawableIds.passcodeKeyA4, DrawableIds.passcodeKeyA5, DrawableIds.passcodeKeyA6, DrawableIds.passcodeKeyA7, DrawableIds.passcodeKeyA8, DrawableIds.passcodeKeyA9, DrawableIds.passcodeKeyA10};
        passcodeTheme.colorIdsB = new int[]{DrawableIds.passcodeKeyB0, DrawableIds.passcodeKeyB1, DrawableIds.passcodeKeyB2, DrawableIds.passcodeKeyB3, DrawableIds.passcodeKeyB4, DrawableIds.passcodeKeyB5, DrawableIds.passcodeKeyB6, DrawableIds.passcodeKeyB7, DrawableIds.passcodeKeyB8, DrawableIds.passcodeKeyB9, DrawableIds.passcodeKeyB10};
        // After this line the list holds exactly twelve layouts, at positions 0 to 11.
        this.layouts.add(passcodeTheme.copy());
    }

    /**
     * An out-of-range or negative index is caught and returns layout 0. For example, index 12 or
     * -1 gives the first layout.
     */
    public final PasscodeTheme getLayout(int index) {
        try {
            // Rebuilds only when the list is empty. A non-empty list is never rebuilt here.
            if (this.layouts.isEmpty()) {
                initLayouts();
            }
            return this.layouts.get(index);
        } catch (Exception e) {
            return this.layouts.get(0);
        }
    }
}
