/*
 * Builds theme lists from the resources of another installed package, named by appId. Resources
 * are found through PackageManager.getResourcesForApplication and name-based getIdentifier
 * lookups. The themes are numbered 1 to N, where N is a count string the package provides. Pattern
 * and passcode lists are cached per package. Any failure while reading is logged and leaves an
 * empty or partial list. The get methods index that list directly; the load methods check the
 * range first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ThemeResourceLoader {

    private static ThemeResourceLoader instance;

    public static ThemeResourceLoader getInstance() {
        if (instance == null) {
            instance = new ThemeResourceLoader();
        }
        return instance;
    }

    /**
     * Keyed by package name. An entry is reused only when ViewUtils.isNotEmpty accepts it;
     * otherwise the package is read again and the entry replaced.
     */
    private HashMap<String, ArrayList<PatternTheme>> patternThemeCache = new HashMap<>();
    private HashMap<String, ArrayList<PasscodeTheme>> passcodeThemeCache = new HashMap<>();

    /**
     * Uses a fully qualified name, e.g. appId "x.y" and id "bg2" give "x.y:drawable/bg2".
     * getIdentifier returns 0 when no such resource exists, and callers test for 0.
     */
    private static int getDrawableId(Resources resources, String appId, String id) {
        return resources.getIdentifier(appId + ":drawable/" + id,
                null, null);
    }

    private static int getStringId(Resources resources, String appId, String id) {
        return resources.getIdentifier(appId + ":string/" + id,
                null, null);
    }

    /**
     * The id must already belong to appId's resources. A missing package or resource is logged and
     * returns null instead of throwing.
     */
    public static Drawable loadDrawable(Context context, String appId, int drawableId) {
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(appId);
            return ResourcesCompat.getDrawable(resources, drawableId, null);
        } catch (Exception e) {
            Log.e("getDrawableFromResId", "getDrawableFromResId error: " + e.getMessage());
            return null;
        }
    }

    // pattern
    public final PatternTheme getPatternTheme(Context context, String appId, int index) {
        // Throws IndexOutOfBoundsException for an index outside the list, including any index when
        // the package yielded no themes.
        return getPatternThemes(context, appId).get(index);
    }

    /**
     * Like getPatternTheme, but null when the package has no theme at that index, e.g. because it
     * is no longer installed.
     */
    public final PatternTheme loadPatternTheme(Context context, String appId, int index) {
        ArrayList<PatternTheme> themes = getPatternThemes(context, appId);
        return index >= 0 && index < themes.size() ? themes.get(index) : null;
    }

    /**
     * Builds a per-theme, per-cell name, e.g. prefix "btn_active", theme 2 and cell 5 give
     * "btn_active2_5".
     */
    private static String patternKey(String prefix, int i, int j) {
        return prefix + i + "_" + j;
    }

    public final ArrayList<PatternTheme> getPatternThemes(Context context, String appId) {
        if (ViewUtils.isNotEmpty(patternThemeCache.get(appId))) {
            return patternThemeCache.get(appId);
        }
        ArrayList<PatternTheme> list = new ArrayList<>();
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(appId);
            if (res != null) {
                // The count is a string resource parsed as an int. A missing resource or a
                // non-numeric value throws, and the catch below then leaves the list empty.
                int numResId = getStringId(res, appId, "themes_size_pattern");
                int num = Integer.parseInt(res.getString(numResId));
                // Theme numbers start at 1 while list positions start at 0, so position 0 reads
                // bg1 and pattern_preview1.
                for (int i = 1; i <= num; i++) {
                    PatternTheme theme = new PatternTheme();
                    theme.name = appId;
                    theme.id = 0;
                    theme.iconRes = getDrawableId(res, appId, "bg" + i);
                    theme.titleRes = getDrawableId(res, appId, "pattern_preview" + i);
                    // Every cell first gets the package-wide btn_active and btn_normal ids, so
                    // cells without an override still have images.
                    int activeId = getDrawableId(res, appId, "btn_active");
                    Arrays.fill(theme.colorsB, activeId);
                    int normalId = getDrawableId(res, appId, "btn_normal");
                    Arrays.fill(theme.colorsA, normalId);
                    // Cells 0 to 8 are checked for per-theme overrides. A normal override is
                    // looked up only when an active one exists, and falls back to the active id
                    // when absent: e.g. if btn_active1_4 exists but btn_normal1_4 does not, cell 4
                    // of both arrays gets the btn_active1_4 id.
                    for (int j = 0; j < 9; j++) {
                        activeId = getDrawableId(res, appId, patternKey("btn_active", i, j));
                        if (activeId != 0) {
                            theme.colorsB[j] = activeId;
                            normalId = getDrawableId(res, appId, patternKey("btn_normal", i, j));
                            theme.colorsA[j] = normalId != 0 ? normalId : activeId;
                        }
                    }
                    // tintStyle and bgColor hold the ids of the line_color and text_color string
                    // resources for theme i, not parsed color values.
                    normalId = getStringId(res, appId, "line_color" + i);
                    theme.tintStyle = normalId;
                    normalId = getStringId(res, appId, "text_color" + i);
                    theme.bgColor = normalId;
                    list.add(theme);
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        // Whatever was built is cached: an empty list after an early failure, or the themes added
        // before an exception part-way through.
        patternThemeCache.put(appId, list);
        return list;
    }

    // passcode
    public final PasscodeTheme getPasscodeTheme(Context context, String appId, int index) {
        // Throws IndexOutOfBoundsException for an index outside the list, as getPatternTheme does.
        return getPasscodeThemes(context, appId).get(index);
    }

    /**
     * Like getPasscodeTheme, but null when the package has no theme at that index.
     */
    public final PasscodeTheme loadPasscodeTheme(Context context, String appId, int index) {
        ArrayList<PasscodeTheme> themes = getPasscodeThemes(context, appId);
        return index >= 0 && index < themes.size() ? themes.get(index) : null;
    }

    /**
     * Builds the same name form as patternKey, e.g. "number_active", theme 1 and digit 7 give
     * "number_active1_7".
     */
    private static String passcodeKey(String prefix, int i, int j) {
        return prefix + i + "_" + j;
    }

    public final ArrayList<PasscodeTheme> getPasscodeThemes(Context context, String appId) {
        if (ViewUtils.isNotEmpty(passcodeThemeCache.get(appId))) {
            return passcodeThemeCache.get(appId);
        }
        ArrayList<PasscodeTheme> list = new ArrayList<>();
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(appId);
            if (res != null) {
                // The count comes from the themes_size_passcode string, with the same failure
                // handling as for patterns.
                int numResId = getStringId(res, appId, "themes_size_passcode");
                int num = Integer.parseInt(res.getString(numResId));
                for (int i = 1; i <= num; i++) {
                    PasscodeTheme theme = new PasscodeTheme();
                    theme.name = appId;
                    theme.id = 1;
                    theme.iconRes = getDrawableId(res, appId, "bg" + i);
                    theme.titleRes = getDrawableId(res, appId, "passcode_preview" + i);
                    // text color
                    int normalId = getStringId(res, appId, "text_color" + i);
                    theme.bgColor = normalId;
                    // Each state array has eleven slots: 0 to 9 for the digits and 10 for the
                    // cross image.
                    theme.colorIdsA = new int[11];
                    // The base images number0 to number9 are shared by every theme rather than
                    // numbered per theme.
                    for (int j = 0; j < 10; j++) {
                        normalId = getDrawableId(res, appId, "number" + j);
                        theme.colorIdsA[j] = normalId;
                    }
                    normalId = getDrawableId(res, appId, "ic_cross");
                    theme.colorIdsA[10] = normalId;
                    theme.colorIdsB = new int[11];
                    // Every active digit starts with the same number_active image.
                    for (int j = 0; j < 10; j++) {
                        normalId = getDrawableId(res, appId, "number_active");
                        theme.colorIdsB[j] = normalId;
                    }
                    normalId = getDrawableId(res, appId, "ic_cross_active");
                    theme.colorIdsB[10] = normalId;
                    // The per-theme overrides number_active{i}_{j} and number{i}_{j} cover the
                    // digits only, so slot 10 keeps its shared images. The normal image falls back
                    // to the active one when only the active override exists.
                    for (int j = 0; j < 10; j++) {
                        // colorsB
                        int activeId = getDrawableId(res, appId, passcodeKey("number_active", i, j));
                        if (activeId != 0) {
                            theme.colorIdsB[j] = activeId;
                            // colorsA
                            normalId = getDrawableId(res, appId, passcodeKey("number", i, j));
                            theme.colorIdsA[j] = normalId != 0 ? normalId : activeId;
                        }
                    }
                    list.add(theme);
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        // Cached whether the load completed or stopped early, as with pattern themes.
        passcodeThemeCache.put(appId, list);
        return list;
    }

}
