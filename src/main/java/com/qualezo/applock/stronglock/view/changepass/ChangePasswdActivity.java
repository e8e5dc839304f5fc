/*
 * Lets the user set a new passcode or pattern for the theme passed in the intent. The embedded
 * setup fragment shows the page that fits the theme type, and the background is chosen from
 * built-in or loaded theme resources. While the screen is visible, the theme selection is saved on
 * each resume, and the future theme id is reset to empty on pause and destroy. When the check
 * passes, the theme is stored as either the primary or the secondary lock theme, and the activity
 * finishes with RESULT_OK.
 */
package com.qualezo.applock.stronglock.view.changepass;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;
import com.qualezo.applock.stronglock.view.locking.fragment.SetupPasswordFragment;

import unnamed.AppUtils;
import unnamed.BaseLockFragment;
import unnamed.ChangePasswdDialogClickListener;
import unnamed.PasscodeThemes;
import unnamed.PatternThemes;
import unnamed.ThemeBase;
import unnamed.ThemeManager;
import unnamed.ThemeResourceLoader;
import unnamed.ThemeSubject;

/**
 * This activity will be open when user want to change password
 */
public class ChangePasswdActivity extends InjectLockActivity {

    private SetupPasswordFragment fragConfirmPass;
    private int indexTheme;
    private ThemeSubject themeSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_passwd);
        languageButton.setVisibility(View.GONE);
        fragConfirmPass = (SetupPasswordFragment) getSupportFragmentManager().findFragmentById(R.id.stronglock_change_password_frm);
        // Defaults to index 0 when the extra is missing.
        indexTheme = getIntent().getIntExtra("INDEX_THEME", 0);
        // There is no null check here, so an intent without THEME_SUBJECT fails on the type test
        // just below.
        themeSubject = (ThemeSubject) getIntent().getSerializableExtra("THEME_SUBJECT");
        // Type 1 shows the passcode page and any other type shows the pattern page.
        if (themeSubject.type == 1){
            fragConfirmPass.showPasscodePage();
        } else {
            fragConfirmPass.showPatternPage();
        }
        View bgView = findViewById(R.id.stronglock_activity_change_pass_theme);
        ThemeManager.getInstance();
        // built-in themes are looked up by index, others by theme id
        Drawable drawable;
        // Built-in themes take the background by index from the passcode (1) or pattern (0) list.
        // Other themes are loaded by id. If loading fails or the type is neither 0 nor 1, the
        // default background is used.
        if (themeSubject.isDefault && themeSubject.type == 1) {
            drawable = ContextCompat.getDrawable(this, PasscodeThemes.getInstance().getTheme(indexTheme).iconRes);
        } else if (themeSubject.isDefault && themeSubject.type == 0) {
            drawable = ContextCompat.getDrawable(this, PatternThemes.getInstance().getTheme(indexTheme).iconRes);
        } else {
            ThemeBase passcodeTheme;
            // The load happens inside the condition, so a null result falls through to the pattern
            // branch. That branch needs type 0, so in practice it ends at the default background.
            if (themeSubject.type == 1 && (passcodeTheme = ThemeResourceLoader.getInstance()
                    .loadPasscodeTheme(this, themeSubject.appId, indexTheme)) != null) {
                drawable = ThemeManager.loadDrawable(this, themeSubject.appId, passcodeTheme.iconRes);
            } else {
                ThemeBase patternTheme;
                if (themeSubject.type == 0 && (patternTheme = ThemeResourceLoader.getInstance()
                        .loadPatternTheme(this, themeSubject.appId, indexTheme)) != null) {
                    drawable = ThemeManager.loadDrawable(this, themeSubject.appId, patternTheme.iconRes);
                } else {
                    drawable = ContextCompat.getDrawable(this, R.drawable.default_background);
                }
            }
        }
        // Without the background view, the drawable is computed but not applied.
        if (bgView != null) {
            // Before API 16, only the older setBackgroundDrawable method exists.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                bgView.setBackgroundDrawable(drawable);
            } else {
                bgView.setBackground(drawable);
            }
        }
        // Hiding this button keeps the user on the page type chosen by the theme.
        fragConfirmPass.hideChangeTypeButton();

        // Turns off the icon on each lock page inside the setup fragment.
        for (BaseLockFragment fragment : fragConfirmPass.fragments) {
            fragment.setIconVisible(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it asks for confirmation, and the listener decides what
        // follows.
        AppUtils.showConfirmDialog(this, R.string.stronglock_comfirm_exit_setup_pass, new ChangePasswdDialogClickListener(this), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saving on every resume keeps the stored selection in step after the screen returns from
        // the background.
        ThemeManager.getInstance().saveThemeSubjectSelection(this, themeSubject, indexTheme);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reset to empty here, in onDestroy and in onCheckPassed, so a pending future theme id
        // does not outlive this screen.
        ThemeManager.getInstance().setAppThemeIdSelectInFuture(this, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThemeManager.getInstance().setAppThemeIdSelectInFuture(getContext(), "");
    }

    @Override
    public final void onCheckPassed() {
        ThemeManager.getInstance().setAppThemeIdSelectInFuture(getContext(), "");
        // Only the presence of this extra is checked, not its value. The secondary branch also
        // shows no success toast.
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            ThemeManager themeManager = ThemeManager.getInstance();
            themeManager.setCurrentTheme2nd(this, themeSubject.type);
            // Default themes store their index and an empty app id. Other themes store the theme's
            // app id and the selected index.
            if (themeSubject.isDefault) {
                themeManager.setUseThemeSubjectDefault2nd(this, true);
                themeManager.setThemeIndexDefault2nd(this, indexTheme);
                themeManager.setAppThemeId2nd(this, "");
            } else {
                themeManager.setUseThemeSubjectDefault2nd(this, false);
                themeManager.setAppThemeId2nd(this, themeSubject.appId);
                themeManager.setThemeIndexSelected2nd(this, indexTheme);
            }
        } else {
            showToast(R.string.stronglock_setup_successful);
            ThemeManager themeManager = ThemeManager.getInstance();
            themeManager.setCurrentTheme(this, themeSubject.type);
            if (themeSubject.isDefault) {
                themeManager.setUseThemeSubjectDefault(this, true);
                themeManager.setThemeIndexDefault(this, indexTheme);
                themeManager.setAppThemeId(this, "");
            } else {
                themeManager.setUseThemeSubjectDefault(this, false);
                themeManager.setAppThemeId(this, themeSubject.appId);
                themeManager.setThemeIndexSelected(this, indexTheme);
            }
        }
        setResult(RESULT_OK);
        finish();
    }

}
