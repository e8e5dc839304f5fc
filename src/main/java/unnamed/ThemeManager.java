/*
 * Reads and writes theme, unlock and restore settings in the SharedPreferences held by ThemePrefs.
 * Static shortcuts reach ThemeResourceLoader and ThemeSubjectProvider for theme lists, drawables
 * and style resources. Most theme settings have a primary and a "2nd" variant under separate keys,
 * so changing one leaves the other untouched. The current theme index depends on the
 * use-theme-subject-default flag: the default index when it is set, the selected index when not.
 * applyThemeIndex keeps both indexes in step while the flag is on.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ThemeManager {

    /**
     * Created lazily by getInstance on first use and then reused; its only instance state is the
     * log tag and the Gson parser.
     */
    private static ThemeManager instance;

    public static ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }
    final String TAG = this.getClass().getSimpleName();
    /**
     * Used to parse the stored theme-subject JSON in getAllThemeSubjects.
     */
    Gson gson = new Gson();

    // common
    public static ArrayList<PatternTheme> getPatternThemes(Context context, ThemeSubject subject) {
        // The list may come from the loader's per-package cache, so callers share the same
        // ArrayList for a given appId.
        ThemeResourceLoader loader = ThemeResourceLoader.getInstance();
        return loader.getPatternThemes(context, subject.appId);
    }

    public static ArrayList<PasscodeTheme> getPasscodeThemes(Context context, ThemeSubject subject) {
        ThemeResourceLoader loader = ThemeResourceLoader.getInstance();
        return loader.getPasscodeThemes(context, subject.appId);
    }

    public static Drawable loadDrawable(Context context, String appId, int drawableId) {
        ThemeResourceLoader.getInstance();
        return ThemeResourceLoader.loadDrawable(context, appId, drawableId);
    }

    /**
     * A null subject gives STYLE_NONE. A default subject gives STYLE_DEFAULT for type 0 and
     * STYLE_DEFAULT_DARK for any other type. Any other subject is looked up by its appId and type
     * through ThemeSubjectProvider.
     */
    public static int getThemeStyleResId(ThemeSubject subject) {
        ThemeSubjectProvider.getInstance();
        if (subject == null) {
            return ThemeStyles.STYLE_NONE;
        }
        int styleId;
        if (subject.isDefault) {
            if (subject.type == 0) {
                styleId = ThemeStyles.STYLE_DEFAULT;
            } else {
                styleId = ThemeStyles.STYLE_DEFAULT_DARK;
            }
        } else {
            styleId = ThemeSubjectProvider.getResId(subject.appId, subject.type);
        }
        return styleId;
    }

    /**
     * Each setter puts a fresh editor into ThemePrefs' shared editor field before writing. apply()
     * updates the in-memory preferences at once and writes to disk later, so an immediate read
     * already sees the new value.
     */
    public final void setCurrentTheme(Context context, int theme) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putInt("stronglock_key_current_theme", theme);
        prefs.editor.apply();
    }

    /**
     * Returns ThemePrefs.getCurrentTheme(), the value isThemeSelected compares with a style
     * number.
     */
    public final int getStoredIndex(Context context) {
        return ThemePrefs.getInstance(context).getCurrentTheme();
    }

    public final void setCurrentTheme2nd(Context context, int theme) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putInt("stronglock_key_current_theme_2nd", theme);
        prefs.editor.apply();
    }

    public final void setUseThemeSubjectDefault(Context context, boolean b) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putBoolean("stronglock_key_use_theme_subject_default", b);
        prefs.editor.apply();
    }

    public final void setUseThemeSubjectDefault2nd(Context context, boolean b) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putBoolean("stronglock_key_use_theme_subject_default_2nd", b);
        prefs.editor.apply();
    }

    /**
     * True when never stored, so until the flag is cleared getCurrentThemeIndex uses the default
     * index.
     */
    public final boolean isUseThemeSubjectDefault(Context context) {
        return ThemePrefs.getInstance(context).preferences.getBoolean("stronglock_key_use_theme_subject_default", true);
    }

    public final boolean isUseThemeSubjectDefault2nd(Context context) {
        return ThemePrefs.getInstance(context).preferences.getBoolean("stronglock_key_use_theme_subject_default_2nd", true);
    }

    public final void setThemeIndexDefault(Context context, int index) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putInt("stronglock_key_index_theme_default", index);
        prefs.editor.apply();
    }

    public final void setThemeIndexDefault2nd(Context context, int index) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putInt("stronglock_key_index_theme_default_2nd", index);
        prefs.editor.apply();
    }

    public final void setThemeIndexSelected(Context context, int index) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putInt("stronglock_key_theme_index_selected", index);
        prefs.editor.apply();
    }

    public final void setThemeIndexSelected2nd(Context context, int index) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putInt("stronglock_key_theme_index_selected_2nd", index);
        prefs.editor.apply();
    }

    /**
     * With the flag true and a ThemePrefs default theme of 2, this gives 2 even if the selected
     * index is 5; with the flag false it gives 5.
     */
    public final int getCurrentThemeIndex(Context context) {
        return isUseThemeSubjectDefault(context) ? ThemePrefs.getInstance(context).getDefaultTheme() : getThemeIndexSelected(context);
    }

    /**
     * The 2nd variant reads its default index straight from its key, giving 0 when unset, instead
     * of going through a ThemePrefs helper.
     */
    public final int getDefaultIndex2nd(Context context) {
        return isUseThemeSubjectDefault2nd(context) ? ThemePrefs.getInstance(context).preferences.getInt("stronglock_key_index_theme_default_2nd", 0) : getThemeIndexSelected2nd(context);
    }

    /**
     * 0 when no index has been selected.
     */
    public final int getThemeIndexSelected(Context context) {
        return ThemePrefs.getInstance(context).preferences.getInt("stronglock_key_theme_index_selected", 0);
    }

    public final int getThemeIndexSelected2nd(Context context) {
        return ThemePrefs.getInstance(context).preferences.getInt("stronglock_key_theme_index_selected_2nd", 0);
    }

    public final String getUnlockPassword(Context context) {
        return ThemePrefs.getInstance(context).preferences.getString("stronglock_key_unlock_password", "");
    }

    public final int getCurrentTheme2nd(Context context) {
        return ThemePrefs.getInstance(context).preferences.getInt("stronglock_key_current_theme_2nd", 0);
    }

    // theme subject
    public final void saveThemeSubjectSelection(Context context, ThemeSubject subject, int index) {
        setAppThemeIdSelectInFuture(context, subject.appId);
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putInt("stronglock_key_theme_index_select_in_future", index);
        prefs.editor.apply();
        int style = subject.type;
        ThemePrefs stylePrefs = ThemePrefs.getInstance(context);
        stylePrefs.editor = stylePrefs.preferences.edit();
        stylePrefs.editor.putInt("stronglock_key_theme_style_select_in_future", style);
        stylePrefs.editor.apply();
    }

    /**
     * With the default flag on, the index is also written as the default, so getCurrentThemeIndex
     * returns it whichever branch it takes. With the flag off, only the selected index changes.
     */
    public final void applyThemeIndex(Context context, int index) {
        if (isUseThemeSubjectDefault(context)) {
            setThemeIndexDefault(context, index);
        }
        setThemeIndexSelected(context, index);
    }

    // app list
    public final void setAppThemeId(Context context, String appThemeId) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putString("stronglock_key_app_theme_id_selected", appThemeId);
        prefs.editor.apply();
    }

    /**
     * True only when all three match: the stored current theme equals style, the stored app theme
     * id equals appId, and getCurrentThemeIndex equals index. The checks stop at the first
     * mismatch.
     */
    public boolean isThemeSelected(Context context, String appId, int index, int style) {
        int themeStyle = getStoredIndex(context);
        if (themeStyle != style) {
            return false;
        }
        String appThemeId = getAppThemeId(context);
        if (!appThemeId.equals(appId)) {
            return false;
        }
        int currIndex = getCurrentThemeIndex(context);
        return currIndex == index;
    }

    public final String getAppThemeId(Context context) {
        return ThemePrefs.getInstance(context).preferences.getString("stronglock_key_app_theme_id_selected", "");
    }

    // app list 2nd
    public final void setAppThemeId2nd(Context context, String appThemeId) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putString("stronglock_key_app_theme_id_selected_2nd", appThemeId);
        prefs.editor.apply();
    }

    public final String getAppThemeId2nd(Context context) {
        return ThemePrefs.getInstance(context).preferences.getString("stronglock_key_app_theme_id_selected_2nd", "");
    }

    /**
     * Subjects are stored as one JSON array string. A missing or empty value, or any parse
     * failure, yields a new empty list, and failures are logged at debug level. Arrays.asList
     * gives a fixed-size view, so it is copied into an ArrayList that callers can add to or remove
     * from.
     */
    public ArrayList<ThemeSubject> getAllThemeSubjects(Context context) {
        try {
            String str = ThemePrefs.getInstance(context).preferences.getString("stronglock_key_all_theme_subject", "");
            if (!TextUtils.isEmpty(str)) {
                ThemeSubject[] subjects = gson.fromJson(str, ThemeSubject[].class);
                List<ThemeSubject> subjectList = Arrays.asList(subjects);
                return new ArrayList<>(subjectList);
            }
        } catch (Exception e) {
            Log.d(TAG, "getAllThemeSubjects error: " + e.getMessage());
        }
        return new ArrayList<>();
    }

    public final void setAppThemeIdSelectInFuture(Context context, String appThemeId) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putString("stronglock_key_app_theme_id_select_in_future", appThemeId);
        prefs.editor.apply();
    }

    /**
     * 0 when no DIY index has been stored.
     */
    public static int getDiySelectedIndex(Context context) {
        return ThemePrefs.getInstance(context).preferences.getInt("stronglock_key_theme_index_diy_selected", 0);
    }

    public final void setRestoreEmail(Context context, String email) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putString("stronglock_key_restore_email", email);
        prefs.editor.apply();
    }

    /**
     * Question and answer go into one editor and are applied together, so both keys change in the
     * same write.
     */
    public final void setRestoreQuestion(Context context, String question, String answer) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putString("stronglock_key_restore_question", question);
        prefs.editor.putString("stronglock_key_restore_answer", answer);
        prefs.editor.apply();
    }

    public final String getRestoreEmail(Context context) {
        return ThemePrefs.getInstance(context).preferences.getString("stronglock_key_restore_email", "");
    }

    /**
     * Goes through ThemePrefs.putBoolean instead of the inline editor steps the other setters use.
     */
    public final void setPatternVisibleOnDrawing(Context context, boolean visible) {
        ThemePrefs.getInstance(context).putBoolean("stronglock_key_pattern_visible_on_drawing", visible);
    }

    public final void setUseFinger(Context context, boolean useFinger) {
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putBoolean("stronglock_key_use_finger", useFinger);
        prefs.editor.apply();
    }

    /**
     * False when never stored, so the finger option stays off until setUseFinger(true) is called.
     */
    public final boolean isUseFinger(Context context) {
        return ThemePrefs.getInstance(context).preferences.getBoolean("stronglock_key_use_finger", false);
    }

}
