package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lazily created singleton that describes the bundled theme subjects. The five parallel arrays are
 * matched by position, so packageNames[i] pairs with previewResIds[i], thumbResIds[i] and
 * titleResIds[i].
 */
public final class ThemeSubjectProvider {
    public static final String[] packageNames = new String[]{"com.fingerlock.applock.abstracts", "com.fingerlock.applock.entertainment", "com.fingerlock.applock.holidays", "com.fingerlock.applock.nature", "com.fingerlock.applock.sociallife"};
    public static final int[] previewResIds = new int[]{DrawableIds.abstractsPreview, DrawableIds.entertainmentPreview, DrawableIds.holidaysPreview, DrawableIds.naturePreview, DrawableIds.socialLifePreview};
    private static ThemeSubjectProvider instance = null;
    public static final int[] thumbResIds = new int[]{DrawableIds.abstractsThumb, DrawableIds.entertainmentThumb, DrawableIds.holidaysThumb, DrawableIds.natureThumb, DrawableIds.socialLifeThumb};
    public static final int[] titleResIds = new int[]{StringRes.abstractsTitle, StringRes.entertainmentTitle, StringRes.holidaysTitle, StringRes.natureTitle, StringRes.socialLifeTitle};
    private ThemeSubject defaultSubject;
    private ThemeSubject secondSubject;

    public static ThemeSubjectProvider getInstance() {
        if (instance == null) {
            instance = new ThemeSubjectProvider();
        }
        return instance;
    }

    /**
     * Built once and cached for the life of the process. The name is resolved on the first call,
     * so a later locale change is not reflected.
     */
    public final ThemeSubject getDefaultSubject(Context context) {
        if (this.defaultSubject == null) {
            this.defaultSubject = new ThemeSubject();
            this.defaultSubject.name = context.getString(StringRes.defaultSubjectName);
            this.defaultSubject.isDefault = true;
            this.defaultSubject.type = 0;
            this.defaultSubject.iconRes = DrawableIds.patternThumb1;
            ArrayList<ThemeIndexBean> arrayList = new ArrayList<>();
            // One entry per palette, in palette order. indexOf gives the entry's list position.
            Iterator it = PaletteProvider.getInstance().palettes.iterator();
            while (it.hasNext()) {
                PatternTheme patternTheme = (PatternTheme) it.next();
                int indexOf = PaletteProvider.getInstance().palettes.indexOf(patternTheme);
                ThemeIndexBean themeIndexBean = new ThemeIndexBean();
                themeIndexBean.index = patternTheme.titleRes;
                isSelected(context, indexOf, 0);
                arrayList.add(themeIndexBean);
            }
            this.defaultSubject.themes = arrayList;
        }
        return this.defaultSubject;
    }

    /**
     * Same as getDefaultSubject, but over the passcode layouts and with type 1.
     */
    public final ThemeSubject getSecondSubject(Context context) {
        if (this.secondSubject == null) {
            this.secondSubject = new ThemeSubject();
            this.secondSubject.name = context.getString(StringRes.defaultSubjectName);
            this.secondSubject.isDefault = true;
            this.secondSubject.type = 1;
            this.secondSubject.iconRes = DrawableIds.passcodeThumb1;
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
     * type 0 gives the thumbnail and any other value the preview. An unknown or null package gets
     * the fallback image. The loop bound 5 requires every array to keep at least five entries.
     */
    public static int getResId(String pack, int type) {
        for (int i = 0; i < 5; i++) {
            if (packageNames[i].equals(pack)) {
                return type == 0 ? thumbResIds[i] : previewResIds[i];
            }
        }
        return DrawableIds.fallbackSubjectImage;
    }

    /**
     * A known appId wins over isDefault. Otherwise default subjects show the shared default name
     * and others their own name.
     */
    public static String getSubjectTitle(Context context, ThemeSubject themeSubject) {
        for (int i = 0; i < 5; i++) {
            if (packageNames[i].equals(themeSubject.appId)) {
                return context.getString(titleResIds[i]);
            }
        }
        return themeSubject.isDefault ? context.getString(StringRes.defaultSubjectName) : themeSubject.name;
    }

    /**
     * True only when the stored current theme type equals i2 and the stored default index equals
     * i.
     */
    private boolean isSelected(Context context, int i, int i2) {
        if (ThemePrefs.getInstance(context).getCurrentTheme() != i2) {
            return false;
        }
        return ThemePrefs.getInstance(context).getDefaultTheme() == i;
    }
}
