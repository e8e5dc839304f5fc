/*
 * Supplies theme subjects: two built-in ones that list the pattern and passcode catalogues, and
 * lookups that map five known package names to thumbnail, preview and title resources. The
 * built-in subjects are built on first request from the provider singletons and cached for every
 * later call. The parallel arrays are indexed together, so position i in each describes the same
 * package.
 */
package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThemeSubjectProvider {
    /**
     * The four arrays must stay the same length and in the same order, since getResId and
     * getSubjectTitle loop a fixed 5 times over them.
     */
    public static final String[] packageNames = new String[]{"com.fingerlock.applock.abstracts", "com.fingerlock.applock.entertainment", "com.fingerlock.applock.holidays", "com.fingerlock.applock.nature", "com.fingerlock.applock.sociallife"};
    public static final int[] previewResIds = new int[]{R.drawable.abstracts_preview, R.drawable.entertainment_preview, R.drawable.holidays_preview, R.drawable.nature_preview, R.drawable.social_life_preview};
    private static ThemeSubjectProvider instance = null;
    public static final int[] thumbResIds = new int[]{R.drawable.abstracts_thumb, R.drawable.entertainment_thumb, R.drawable.holidays_thumb, R.drawable.nature_thumb, R.drawable.social_life_thumb};
    public static final int[] titleResIds = new int[]{R.string.abstractsTitle, R.string.entertainmentTitle, R.string.holidaysTitle, R.string.natureTitle, R.string.socialLifeTitle};
    private ThemeSubject defaultSubject;
    private ThemeSubject secondSubject;

    public static ThemeSubjectProvider getInstance() {
        if (instance == null) {
            instance = new ThemeSubjectProvider();
        }
        return instance;
    }

    /**
     * Built once; later calls return the cached subject, so a different context passed later
     * changes nothing.
     */
    public final ThemeSubject getDefaultSubject(Context context) {
        if (this.defaultSubject == null) {
            this.defaultSubject = new ThemeSubject();
            this.defaultSubject.name = context.getString(R.string.defaultSubjectName);
            this.defaultSubject.isDefault = true;
            this.defaultSubject.type = 0;
            this.defaultSubject.iconRes = R.drawable.pattern_thumb1;
            ArrayList<ThemeIndexBean> arrayList = new ArrayList<>();
            Iterator it = PaletteProvider.getInstance().palettes.iterator();
            while (it.hasNext()) {
                PatternTheme patternTheme = (PatternTheme) it.next();
                // indexOf matches by equals, which ThemeBase and PatternTheme do not override, so
                // it yields the element's own position.
                int indexOf = PaletteProvider.getInstance().palettes.indexOf(patternTheme);
                ThemeIndexBean themeIndexBean = new ThemeIndexBean();
                // Each ThemeIndexBean stores the theme's thumbnail drawable id in its index field,
                // not its list position.
                themeIndexBean.index = patternTheme.titleRes;
                isSelected(context, indexOf, 0);
                arrayList.add(themeIndexBean);
            }
            this.defaultSubject.themes = arrayList;
        }
        return this.defaultSubject;
    }

    public final ThemeSubject getSecondSubject(Context context) {
        if (this.secondSubject == null) {
            this.secondSubject = new ThemeSubject();
            this.secondSubject.name = context.getString(R.string.defaultSubjectName);
            this.secondSubject.isDefault = true;
            this.secondSubject.type = 1;
            // Type 1 with the first passcode thumbnail makes this the passcode counterpart of the
            // default subject.
            this.secondSubject.iconRes = R.drawable.passcode_thumb1;
            ArrayList<ThemeIndexBean> arrayList = new ArrayList<>();
            Iterator it = LayoutProvider.getInstance().layouts.iterator();
            while (it.hasNext()) {
                PasscodeTheme passcodeTheme = (PasscodeTheme) it.next();
                int indexOf = LayoutProvider.getInstance().layouts.indexOf(passcodeTheme);
                ThemeIndexBean themeIndexBean = new ThemeIndexBean();
                themeIndexBean.index = passcodeTheme.titleRes;
                isSelected(context, indexOf, 1);
                arrayList.add(themeIndexBean);
            }
            this.secondSubject.themes = arrayList;
        }
        return this.secondSubject;
    }

    /**
     * Type 0 asks for the thumbnail and any other type for the preview; a package not among the
     * five gets the fallback image.
     */
    public static int getResId(String pack, int type) {
        for (int i = 0; i < 5; i++) {
            if (packageNames[i].equals(pack)) {
                return type == 0 ? thumbResIds[i] : previewResIds[i];
            }
        }
        return R.drawable.fallback_subject_image;
    }

    /**
     * A known package wins over the subject's own name; otherwise default subjects show the
     * localized default name and the rest their stored name.
     */
    public static String getSubjectTitle(Context context, ThemeSubject themeSubject) {
        for (int i = 0; i < 5; i++) {
            if (packageNames[i].equals(themeSubject.appId)) {
                return context.getString(titleResIds[i]);
            }
        }
        return themeSubject.isDefault ? context.getString(R.string.defaultSubjectName) : themeSubject.name;
    }

    /**
     * True only when the stored current theme type equals i2 and the stored default index equals
     * i; for example, type 0 and index 3 select the fourth pattern.
     */
    private boolean isSelected(Context context, int i, int i2) {
        if (ThemePrefs.getInstance(context).getCurrentTheme() != i2) {
            return false;
        }
        return ThemePrefs.getInstance(context).getDefaultTheme() == i;
    }
}
