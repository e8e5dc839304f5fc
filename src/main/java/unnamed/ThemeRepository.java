/*
 * Gathers three built-in theme catalogues (patterns, passcode layouts and five DIY styles) and
 * picks one entry by a type and an index. Type 1 selects a passcode layout, type 2 a DIY style and
 * any other value a pattern; the type and index come from ThemeManager. The constructor builds
 * fresh provider instances, so these lists are separate from the provider singletons, and it fills
 * the styles list with the same template-and-copy steps the providers use. getDiyPhotos reads a
 * saved JSON list of strings back from ThemePrefs.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ThemeRepository<T extends ThemeBase> {
    public static ThemeRepository instance;
    public ArrayList<PatternTheme> palettes;
    public ArrayList<PasscodeTheme> layouts;
    public ArrayList<ThemeStyle> styles;

    /**
     * Lazy singleton; only the context passed on the first call is used, and the constructor does
     * not keep it.
     */
    public static ThemeRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeRepository(context);
        }
        return instance;
    }

    @Deprecated
    private ThemeRepository(Context context) {
        // A new provider, not the singleton, so these twelve palettes are distinct objects from
        // those ThemeSubjectProvider iterates.
        PaletteProvider paletteProvider = new PaletteProvider();
        if (paletteProvider.palettes.isEmpty()) {
            paletteProvider.initPalettes();
        }
        this.palettes = paletteProvider.palettes;
        LayoutProvider layoutProvider = new LayoutProvider();
        if (layoutProvider.layouts.isEmpty()) {
            layoutProvider.initLayouts();
        }
        this.layouts = layoutProvider.layouts;
        ThemeGroup themeGroup = new ThemeGroup();
        themeGroup.styles = new ArrayList<>();
        // Template for the five styles; id 2 and the colors are set once and shared by all of
        // them.
        ThemeStyle themeStyle = new ThemeStyle();
        themeStyle.id = 2;
        themeStyle.textColor = R.color.stronglock_text_color;
        themeStyle.accentColor = R.color.stronglock_accent_color;
        // Assigned once, so all five shallow copies share this ten-element array.
        themeStyle.photoBackgrounds = new int[]{R.drawable.style_color1, R.drawable.style_color2, R.drawable.style_color3, R.drawable.style_color4, R.drawable.style_color5, R.drawable.style_color6, R.drawable.style_color7, R.drawable.style_color8, R.drawable.style_color9, R.drawable.style_color10};
        // As in the other catalogues, index matches list position 0 to 4 and the resource numbers
        // run one ahead.
        themeStyle.index = 0;
        themeStyle.iconRes = R.drawable.style_icon1;
        themeStyle.titleRes = R.drawable.style_thumb1;
        themeStyle.shapeRes = R.drawable.style_background1;
        themeStyle.maskRes = R.drawable.style_accent1;
        // Each style gets its own keypad layout pair, plain and scaled.
        themeStyle.diyLayout = R.layout.stronglock_view_diy_style1;
        themeStyle.diyLayoutScaled = R.layout.stronglock_view_diy_style1_scaled;
        themeGroup.styles.add(themeStyle.copy());
        themeStyle.index = 1;
        themeStyle.iconRes = R.drawable.style_icon2;
        themeStyle.titleRes = R.drawable.style_thumb2;
        themeStyle.shapeRes = R.drawable.style_background2;
        themeStyle.maskRes = R.drawable.style_accent2;
        themeStyle.diyLayout = R.layout.stronglock_view_diy_style2;
        themeStyle.diyLayoutScaled = R.layout.stronglock_view_diy_style2_scaled;
        themeGroup.styles.add(themeStyle.copy());
        themeStyle.index = 2;
        themeStyle.iconRes = R.drawable.style_icon3;
        themeStyle.titleRes = R.drawable.style_thumb3;
        themeStyle.shapeRes = R.drawable.style_background3;
        themeStyle.maskRes = R.drawable.style_accent3;
        themeStyle.diyLayout = R.layout.stronglock_view_diy_style3;
        themeStyle.diyLayoutScaled = R.layout.stronglock_view_diy_style3_scaled;
        themeGroup.styles.add(themeStyle.copy());
        themeStyle.index = 3;
        themeStyle.iconRes = R.drawable.style_icon4;
        themeStyle.titleRes = R.drawable.style_thumb4;
        themeStyle.shapeRes = R.drawable.style_background4;
        themeStyle.maskRes = R.drawable.style_accent4;
        themeStyle.diyLayout = R.layout.stronglock_view_diy_style4;
        themeStyle.diyLayoutScaled = R.layout.stronglock_view_diy_style4_scaled;
        themeGroup.styles.add(themeStyle.copy());
        themeStyle.index = 4;
        themeStyle.iconRes = R.drawable.style_icon5;
        themeStyle.titleRes = R.drawable.style_thumb5;
        themeStyle.shapeRes = R.drawable.style_background5;
        themeStyle.maskRes = R.drawable.style_accent5;
        themeStyle.diyLayout = R.layout.stronglock_view_diy_style5;
        themeStyle.diyLayoutScaled = R.layout.stronglock_view_diy_style5_scaled;
        themeGroup.styles.add(themeStyle.copy());
        // styles holds exactly five entries, so valid style indexes are 0 to 4.
        this.styles = themeGroup.styles;
    }

    public final T getTheme(Context context) {
        int type = ThemeManager.getInstance().getStoredIndex(context);
        int index = 0;
        if (type == ThemeManager.getInstance().getStoredIndex(context)) {
            // A negative stored index leaves index at 0, so -1 selects the first theme of the
            // type.
            if (ThemeManager.getInstance().getCurrentThemeIndex(context) >= 0) {
                index = ThemeManager.getInstance().getCurrentThemeIndex(context);
            }
        }
        Log.i("ThemeHelper", "getTheme, type : " + type + " index : " + index);
        return getThemeAt(index, type);
    }

    /**
     * Type 1 and 2 pick layouts and styles; any other type, including 0, picks palettes. Layout
     * and palette indexes at or past the end fall back to 0 (index 20 gives entry 0), but a
     * negative index is passed to get unchanged.
     */
    public final T getThemeAt(int index, int type) {
        switch (type) {
            case 1:
                return (T) this.layouts.get(index < this.layouts.size() ? index : 0);
            case 2:
                // No clamping for styles: the index must be 0 to 4.
                return (T) this.styles.get(index);
            default:
                return (T) this.palettes.get(index < this.palettes.size() ? index : 0);
        }
    }

    public final T getSelectedTheme(Context context) {
        // Unlike getTheme, the stored index is used as is, so it must be non-negative.
        return getThemeAt(ThemeManager.getInstance().getCurrentThemeIndex(context), ThemeManager.getInstance().getStoredIndex(context));
    }

    public final ThemeStyle getSelectedStyle(Context context) {
        ThemeManager.getInstance();
        // Always reads from the styles list, whatever type is stored.
        return (ThemeStyle) getThemeAt(ThemeManager.getDiySelectedIndex(context), 2);
    }

    /**
     * Static pass-throughs to ThemeManager; they work without a repository instance.
     */
    public static void setThemeIndex(Context context, int themeIndex) {
        ThemeManager.getInstance().applyThemeIndex(context, themeIndex);
    }

    public static void setThemeType(Context context, int type) {
        ThemeManager.getInstance().setCurrentTheme(context, type);
    }

    public final ArrayList<String> getDiyPhotos(Context context) {
        try {
            Gson gson = new Gson();
            Type type = new StringListTypeToken(this).getType();
            ThemeManager.getInstance();
            // Reads the JSON saved under the DIY photos key; if parsing throws, for instance on
            // malformed JSON, the catch returns an empty list.
            return (ArrayList) gson.fromJson(ThemePrefs.getInstance(context).preferences.getString("stronglock_key_diy_photos", ""), type);
        } catch (Exception e) {
            return new ArrayList();
        }
    }
}
