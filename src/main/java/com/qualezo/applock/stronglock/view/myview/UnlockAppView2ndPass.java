/*
 * Supplies the second-password variant of UnlockView: every override reads the "2nd" settings from
 * ThemeManager, ThemeRepository, ThemePrefs and ThemeResourceLoader instead of the primary ones.
 * The inherited unlockStyle field decides whether the background drawable comes from the passcode
 * theme or the pattern theme.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import com.qualezo.stronglock.looks.myview.UnlockView;

import unnamed.ThemeBase;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;
import unnamed.ThemeRepository;
import unnamed.ThemeResourceLoader;

public class UnlockAppView2ndPass<T extends ThemeBase> extends UnlockView {
    public UnlockAppView2ndPass(Context context) {
        super(context);
    }

    public UnlockAppView2ndPass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The style number is the second-pass current theme, read fresh from ThemeManager on each call
     * rather than cached.
     */
    @Override
    public final int getUnlockStyle() {
        return ThemeManager.getInstance().getCurrentTheme2nd(getContext());
    }

    @Override
    public final T getTheme() {
        ThemeRepository themeRepository = ThemeRepository.getInstance(getContext());
        Context context = getContext();
        int currentTheme = ThemeManager.getInstance().getCurrentTheme2nd(context);
        // The first argument is the second-pass default index when the style re-read equals the
        // one just fetched and that index is non-negative, otherwise position 0; a default index
        // of -1 thus gives 0.
        return (T) themeRepository.getThemeAt(currentTheme == ThemeManager.getInstance().getCurrentTheme2nd(context) && ThemeManager.getInstance().getDefaultIndex2nd(context) >= 0 ? ThemeManager.getInstance().getDefaultIndex2nd(context) : 0, currentTheme);
    }

    @Override
    public final String getSavedPassword() {
        Log.w("UnlockAppView2ndPass", "getSavedPassword: ");
        ThemeManager.getInstance();
        // Yields an empty string when no second password has been stored under this key.
        return ThemePrefs.getInstance(getContext()).preferences.getString("stronglock_key_password_2nd", "");
    }

    @Override
    public final boolean isUseThemeDefaults() {
        return ThemeManager.getInstance().isUseThemeSubjectDefault2nd(getContext());
    }

    @Override
    public final Drawable getThemeBackground() {
        Log.w("UnlockAppView2ndPass", "getBkgApkThemeApplied: ");
        // A style of 1 takes the background from the passcode theme; any other value uses the
        // pattern theme. Both are looked up by the second-pass app theme id and selected index,
        // then loaded by the theme's name and icon resource.
        if (unlockStyle == 1) {
            ThemeManager themeManager = ThemeManager.getInstance();
            Context context = getContext();
            String appThemeId2nd = themeManager.getAppThemeId2nd(context);
            int themeIndexSelected2nd = themeManager.getThemeIndexSelected2nd(context);
            ThemeBase passcodeTheme = ThemeResourceLoader.getInstance().getPasscodeTheme(context, appThemeId2nd, themeIndexSelected2nd);
            ThemeManager.getInstance();
            return ThemeManager.loadDrawable(getContext(), passcodeTheme.name, passcodeTheme.iconRes);
        }
        ThemeManager themeManager = ThemeManager.getInstance();
        Context context = getContext();
        String appThemeId2nd = themeManager.getAppThemeId2nd(context);
        int themeIndexSelected2nd = themeManager.getThemeIndexSelected2nd(context);
        ThemeBase patternTheme = ThemeResourceLoader.getInstance().getPatternTheme(context, appThemeId2nd, themeIndexSelected2nd);
        ThemeManager.getInstance();
        return ThemeManager.loadDrawable(getContext(), patternTheme.name, patternTheme.iconRes);
    }
}
