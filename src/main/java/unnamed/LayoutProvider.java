/*
 * Builds the fixed catalogue of twelve passcode themes and hands them out by position. One mutable
 * PasscodeTheme acts as a template: each block changes its per-theme fields and appends a copy, so
 * fields set once at the top carry into every entry. getLayout rebuilds the list when it is empty
 * and falls back to the first entry for any index the list does not hold. A shared instance comes
 * from getInstance, while the public constructor lets other code, such as ThemeRepository, build
 * independent lists.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;

/**
 * Each instance holds its own list, so the singleton and any directly constructed provider never
 * share entries.
 */
public final class LayoutProvider {
    /**
     * Created on the first getInstance call and kept in this static field afterwards; nothing
     * resets it.
     */
    private static LayoutProvider instance = null;
    /**
     * Replaced rather than cleared by initLayouts, so anyone holding the old list keeps its old
     * contents after a rebuild.
     */
    public ArrayList<PasscodeTheme> layouts = new ArrayList();

    /**
     * Lazy singleton: the first call constructs the provider, which fills all twelve entries at
     * once, and later calls return that same object.
     */
    public static LayoutProvider getInstance() {
        if (instance == null) {
            instance = new LayoutProvider();
        }
        return instance;
    }

    /**
     * Fills the list immediately, so a new provider never starts empty; the empty checks elsewhere
     * only matter if outside code empties the public list.
     */
    public LayoutProvider() {
        initLayouts();
    }

    /**
     * Package-private rebuild: the order of the add calls fixes list positions, and each entry's
     * index field is set to match its position, from 0 to 11.
     */
    final void initLayouts() {
        // A fresh list rather than clear(): callers that kept a reference to the previous list
        // still see its twelve entries after a rebuild.
        this.layouts = new ArrayList();
        // The template itself is never added, only its copies, so later field assignments on it
        // leave entries already added unchanged.
        PasscodeTheme passcodeTheme = new PasscodeTheme();
        // id 1, textColor and accentColor are set only here and so are shared by all twelve
        // entries; name stays null throughout.
        passcodeTheme.id = 1;
        passcodeTheme.textColor = R.color.stronglock_text_color;
        passcodeTheme.accentColor = R.color.stronglock_accent_color;
        // index mirrors the list position this copy will take; getLayout(i) and
        // ThemeRepository.getThemeAt(i, 1) look entries up by position, not by this field.
        passcodeTheme.index = 0;
        // Resource numbering runs one ahead of index: entry 0 uses thumbnail and icon 1, entry 11
        // uses thumbnail and icon 12.
        passcodeTheme.titleRes = R.drawable.passcode_thumb1;
        passcodeTheme.iconRes = R.drawable.theme_icon1;
        // Every block sets the same bgColor, which also equals the ThemeBase default.
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        // Eleven key drawables per array, positions 0 to 10; each block repeats the same resources
        // in both arrays.
        passcodeTheme.colorIdsA = new int[]{R.drawable.passcode_key_a0, R.drawable.passcode_key_a1, R.drawable.passcode_key_a2, R.drawable.passcode_key_a3, R.drawable.passcode_key_a4, R.drawable.passcode_key_a5, R.drawable.passcode_key_a6, R.drawable.passcode_key_a7, R.drawable.passcode_key_a8, R.drawable.passcode_key_a9, R.drawable.passcode_key_a10};
        passcodeTheme.colorIdsB = new int[]{R.drawable.passcode_key_b0, R.drawable.passcode_key_b1, R.drawable.passcode_key_b2, R.drawable.passcode_key_b3, R.drawable.passcode_key_b4, R.drawable.passcode_key_b5, R.drawable.passcode_key_b6, R.drawable.passcode_key_b7, R.drawable.passcode_key_b8, R.drawable.passcode_key_b9, R.drawable.passcode_key_b10};
        // copy() is a shallow clone, so this entry holds references to the two arrays just
        // created; the next block assigns new arrays to the template instead of writing into
        // these, which is why each entry keeps its own.
        this.layouts.add(passcodeTheme.copy());
        // From here each block changes only index, the two image resources, bgColor and the two
        // arrays, then appends another copy; everything else is inherited from the first block.
        passcodeTheme.index = 1;
        passcodeTheme.titleRes = R.drawable.passcode_thumb2;
        passcodeTheme.iconRes = R.drawable.theme_icon2;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        // Fresh arrays again rather than refilling the old ones: writing into the existing arrays
        // would change entry 0 too, since it shares them.
        passcodeTheme.colorIdsA = new int[]{R.drawable.passcode_key_a0, R.drawable.passcode_key_a1, R.drawable.passcode_key_a2, R.drawable.passcode_key_a3, R.drawable.passcode_key_a4, R.drawable.passcode_key_a5, R.drawable.passcode_key_a6, R.drawable.passcode_key_a7, R.drawable.passcode_key_a8, R.drawable.passcode_key_a9, R.drawable.passcode_key_a10};
        passcodeTheme.colorIdsB = new int[]{R.drawable.passcode_key_b0, R.drawable.passcode_key_b1, R.drawable.passcode_key_b2, R.drawable.passcode_key_b3, R.drawable.passcode_key_b4, R.drawable.passcode_key_b5, R.drawable.passcode_key_b6, R.drawable.passcode_key_b7, R.drawable.passcode_key_b8, R.drawable.passcode_key_b9, R.drawable.passcode_key_b10};
        this.layouts.add(passcodeTheme.copy());
        // Third entry, list position 2; thumbnail and icon 3 follow the index-plus-one rule.
        passcodeTheme.index = 2;
        passcodeTheme.titleRes = R.drawable.passcode_thumb3;
        passcodeTheme.iconRes = R.drawable.theme_icon3;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{R.drawable.passcode_key_a0, R.drawable.passcode_key_a1, R.drawable.passcode_key_a2, R.drawable.passcode_key_a3, R.drawable.passcode_key_a4, R.drawable.passcode_key_a5, R.drawable.passcode_key_a6, R.drawable.passcode_key_a7, R.drawable.passcode_key_a8, R.drawable.passcode_key_a9, R.drawable.passcode_key_a10};
        passcodeTheme.colorIdsB = new int[]{R.drawable.passcode_key_b0, R.drawable.passcode_key_b1, R.drawable.passcode_key_b2, R.drawable.passcode_key_b3, R.drawable.passcode_key_b4, R.drawable.passcode_key_b5, R.drawable.passcode_key_b6, R.drawable.passcode_key_b7, R.drawable.passcode_key_b8, R.drawable.passcode_key_b9, R.drawable.passcode_key_b10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 3;
        passcodeTheme.titleRes = R.drawable.passcode_thumb4;
        passcodeTheme.iconRes = R.drawable.theme_icon4;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{R.drawable.passcode_key_a0, R.drawable.passcode_key_a1, R.drawable.passcode_key_a2, R.drawable.passcode_key_a3, R.drawable.passcode_key_a4, R.drawable.passcode_key_a5, R.drawable.passcode_key_a6, R.drawable.passcode_key_a7, R.drawable.passcode_key_a8, R.drawable.passcode_key_a9, R.drawable.passcode_key_a10};
        passcodeTheme.colorIdsB = new int[]{R.drawable.passcode_key_b0, R.drawable.passcode_key_b1, R.drawable.passcode_key_b2, R.drawable.passcode_key_b3, R.drawable.passcode_key_b4, R.drawable.passcode_key_b5, R.drawable.passcode_key_b6, R.drawable.passcode_key_b7, R.drawable.passcode_key_b8, R.drawable.passcode_key_b9, R.drawable.passcode_key_b10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 4;
        passcodeTheme.titleRes = R.drawable.passcode_thumb5;
        passcodeTheme.iconRes = R.drawable.theme_icon5;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{R.drawable.passcode_key_a0, R.drawable.passcode_key_a1, R.drawable.passcode_key_a2, R.drawable.passcode_key_a3, R.drawable.passcode_key_a4, R.drawable.passcode_key_a5, R.drawable.passcode_key_a6, R.drawable.passcode_key_a7, R.drawable.passcode_key_a8, R.drawable.passcode_key_a9, R.drawable.passcode_key_a10};
        passcodeTheme.colorIdsB = new int[]{R.drawable.passcode_key_b0, R.drawable.passcode_key_b1, R.drawable.passcode_key_b2, R.drawable.passcode_key_b3, R.drawable.passcode_key_b4, R.drawable.passcode_key_b5, R.drawable.passcode_key_b6, R.drawable.passcode_key_b7, R.drawable.passcode_key_b8, R.drawable.passcode_key_b9, R.drawable.passcode_key_b10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 5;
        passcodeTheme.titleRes = R.drawable.passcode_thumb6;
        passcodeTheme.iconRes = R.drawable.theme_icon6;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{R.drawable.passcode_key_a0, R.drawable.passcode_key_a1, R.drawable.passcode_key_a2, R.drawable.passcode_key_a3, R.drawable.passcode_key_a4, R.drawable.passcode_key_a5, R.drawable.passcode_key_a6, R.drawable.passcode_key_a7, R.drawable.passcode_key_a8, R.drawable.passcode_key_a9, R.drawable.passcode_key_a10};
        passcodeTheme.colorIdsB = new int[]{R.drawable.passcode_key_b0, R.drawable.passcode_key_b1, R.drawable.passcode_key_b2, R.drawable.passcode_key_b3, R.drawable.passcode_key_b4, R.drawable.passcode_key_b5, R.drawable.passcode_key_b6, R.drawable.passcode_key_b7, R.drawable.passcode_key_b8, R.drawable.passcode_key_b9, R.drawable.passcode_key_b10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 6;
        passcodeTheme.titleRes = R.drawable.passcode_thumb7;
        passcodeTheme.iconRes = R.drawable.theme_icon7;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{R.drawable.passcode_key_a0, R.drawable.passcode_key_a1, R.drawable.passcode_key_a2, R.drawable.passcode_key_a3, R.drawable.passcode_key_a4, R.drawable.passcode_key_a5, R.drawable.passcode_key_a6, R.drawable.passcode_key_a7, R.drawable.passcode_key_a8, R.drawable.passcode_key_a9, R.drawable.passcode_key_a10};
        passcodeTheme.colorIdsB = new int[]{R.drawable.passcode_key_b0, R.drawable.passcode_key_b1, R.drawable.passcode_key_b2, R.drawable.passcode_key_b3, R.drawable.passcode_key_b4, R.drawable.passcode_key_b5, R.drawable.passcode_key_b6, R.drawable.passcode_key_b7, R.drawable.passcode_key_b8, R.drawable.passcode_key_b9, R.drawable.passcode_key_b10};
        this.layouts.add(passcodeTheme.copy());
        // By this block the list already holds seven entries, positions 0 to 6, so this copy lands
        // at position 7, matching its index.
        passcodeTheme.index = 7;
        passcodeTheme.titleRes = R.drawable.passcode_thumb8;
        passcodeTheme.iconRes = R.drawable.theme_icon8;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{R.drawable.passcode_key_a0, R.drawable.passcode_key_a1, R.drawable.passcode_key_a2, R.drawable.passcode_key_a3, R.drawable.passcode_key_a4, R.drawable.passcode_key_a5, R.drawable.passcode_key_a6, R.drawable.passcode_key_a7, R.drawable.passcode_key_a8, R.drawable.passcode_key_a9, R.drawable.passcode_key_a10};
        passcodeTheme.colorIdsB = new int[]{R.drawable.passcode_key_b0, R.drawable.passcode_key_b1, R.drawable.passcode_key_b2, R.drawable.passcode_key_b3, R.drawable.passcode_key_b4, R.drawable.passcode_key_b5, R.drawable.passcode_key_b6, R.drawable.passcode_key_b7, R.drawable.passcode_key_b8, R.drawable.passcode_key_b9, R.drawable.passcode_key_b10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 8;
        passcodeTheme.titleRes = R.drawable.passcode_thumb9;
        passcodeTheme.iconRes = R.drawable.theme_icon9;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{R.drawable.passcode_key_a0, R.drawable.passcode_key_a1, R.drawable.passcode_key_a2, R.drawable.passcode_key_a3, R.drawable.passcode_key_a4, R.drawable.passcode_key_a5, R.drawable.passcode_key_a6, R.drawable.passcode_key_a7, R.drawable.passcode_key_a8, R.drawable.passcode_key_a9, R.drawable.passcode_key_a10};
        passcodeTheme.colorIdsB = new int[]{R.drawable.passcode_key_b0, R.drawable.passcode_key_b1, R.drawable.passcode_key_b2, R.drawable.passcode_key_b3, R.drawable.passcode_key_b4, R.drawable.passcode_key_b5, R.drawable.passcode_key_b6, R.drawable.passcode_key_b7, R.drawable.passcode_key_b8, R.drawable.passcode_key_b9, R.drawable.passcode_key_b10};
        this.layouts.add(passcodeTheme.copy());
        // Index 9 uses resources numbered 10, the first two-digit names; the index-plus-one rule
        // still holds.
        passcodeTheme.index = 9;
        passcodeTheme.titleRes = R.drawable.passcode_thumb10;
        passcodeTheme.iconRes = R.drawable.theme_icon10;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{R.drawable.passcode_key_a0, R.drawable.passcode_key_a1, R.drawable.passcode_key_a2, R.drawable.passcode_key_a3, R.drawable.passcode_key_a4, R.drawable.passcode_key_a5, R.drawable.passcode_key_a6, R.drawable.passcode_key_a7, R.drawable.passcode_key_a8, R.drawable.passcode_key_a9, R.drawable.passcode_key_a10};
        passcodeTheme.colorIdsB = new int[]{R.drawable.passcode_key_b0, R.drawable.passcode_key_b1, R.drawable.passcode_key_b2, R.drawable.passcode_key_b3, R.drawable.passcode_key_b4, R.drawable.passcode_key_b5, R.drawable.passcode_key_b6, R.drawable.passcode_key_b7, R.drawable.passcode_key_b8, R.drawable.passcode_key_b9, R.drawable.passcode_key_b10};
        this.layouts.add(passcodeTheme.copy());
        passcodeTheme.index = 10;
        passcodeTheme.titleRes = R.drawable.passcode_thumb11;
        passcodeTheme.iconRes = R.drawable.theme_icon11;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{R.drawable.passcode_key_a0, R.drawable.passcode_key_a1, R.drawable.passcode_key_a2, R.drawable.passcode_key_a3, R.drawable.passcode_key_a4, R.drawable.passcode_key_a5, R.drawable.passcode_key_a6, R.drawable.passcode_key_a7, R.drawable.passcode_key_a8, R.drawable.passcode_key_a9, R.drawable.passcode_key_a10};
        passcodeTheme.colorIdsB = new int[]{R.drawable.passcode_key_b0, R.drawable.passcode_key_b1, R.drawable.passcode_key_b2, R.drawable.passcode_key_b3, R.drawable.passcode_key_b4, R.drawable.passcode_key_b5, R.drawable.passcode_key_b6, R.drawable.passcode_key_b7, R.drawable.passcode_key_b8, R.drawable.passcode_key_b9, R.drawable.passcode_key_b10};
        this.layouts.add(passcodeTheme.copy());
        // The last block: index 11 with thumbnail and icon 12.
        passcodeTheme.index = 11;
        passcodeTheme.titleRes = R.drawable.passcode_thumb12;
        passcodeTheme.iconRes = R.drawable.theme_icon12;
        passcodeTheme.bgColor = R.color.stronglock_accent_color;
        passcodeTheme.colorIdsA = new int[]{R.drawable.passcode_key_a0, R.drawable.passcode_key_a1, R.drawable.passcode_key_a2, R.drawable.passcode_key_a3, R.drawable.passcode_key_a4, R.drawable.passcode_key_a5, R.drawable.passcode_key_a6, R.drawable.passcode_key_a7, R.drawable.passcode_key_a8, R.drawable.passcode_key_a9, R.drawable.passcode_key_a10};
        passcodeTheme.colorIdsB = new int[]{R.drawable.passcode_key_b0, R.drawable.passcode_key_b1, R.drawable.passcode_key_b2, R.drawable.passcode_key_b3, R.drawable.passcode_key_b4, R.drawable.passcode_key_b5, R.drawable.passcode_key_b6, R.drawable.passcode_key_b7, R.drawable.passcode_key_b8, R.drawable.passcode_key_b9, R.drawable.passcode_key_b10};
        // After this add the list holds exactly twelve entries, so valid positions are 0 to 11.
        this.layouts.add(passcodeTheme.copy());
    }

    /**
     * Returns the stored entry itself, not a copy, so changes a caller makes to it are seen by
     * every later caller.
     */
    public final PasscodeTheme getLayout(int index) {
        try {
            // Restores the catalogue if outside code emptied the public list; initLayouts also
            // swaps in a new list object.
            if (this.layouts.isEmpty()) {
                initLayouts();
            }
            // ArrayList.get throws IndexOutOfBoundsException for a negative index or one of 12 or
            // more, which the catch below turns into the fallback.
            return this.layouts.get(index);
        } catch (Exception e) {
            // Fallback for any failure: getLayout(15) and getLayout(-1) both return the entry at
            // position 0.
            return this.layouts.get(0);
        }
    }
}
