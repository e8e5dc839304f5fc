/*
 * Lists every theme of one theme subject and passes the chosen one on to password setup or to the
 * theme's own app. onCreate reads the subject and an installed flag from the intent, builds the
 * list either from the themes the installed theme app provides or from the subject's stored list,
 * and hands it to ThemeAdapter with this activity as listener. A selection leads to
 * ChangePasswdActivity with the theme index; an OK result from that screen is passed back to the
 * caller and this screen closes. The installed flag is read again in onResume and decides how each
 * selection is handled.
 */
package com.qualezo.applock.stronglock.view.lookedapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.changepass.ChangePasswdActivity;

import java.util.ArrayList;

import unnamed.AdsHelper;
import unnamed.AllLookRefreshListener;
import unnamed.AppUtils;
import unnamed.PasscodeTheme;
import unnamed.PatternTheme;
import unnamed.ThemeIndexBean;
import unnamed.ThemeManager;
import unnamed.ThemeSubject;
import unnamed.ThemeSubjectProvider;

/**
 * The type All look activity.
 */
public class AllLookActivity extends MyBasicActivity implements ThemeAdapter.ItfThemeSelectListener {

    /**
     * Request code for ChangePasswdActivity; only an OK result under this code finishes the
     * screen.
     */
    private static final int SUCCESS_SETUP_PASSWORD = 9023;
    /**
     * Starts from the intent extra and is replaced on every resume by a fresh check of whether the
     * subject's app is installed.
     */
    private boolean isThemeInstalled;
    /**
     * The M swipe refresh.
     */
    @BindView(R.id.stronglock_swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.stronglock_tv_subject)
    TextView tvSubject;
    @BindView(R.id.stronglock_rv_themes)
    RecyclerView rvThemes;
    private ThemeAdapter themeAdapter;
    private ThemeSubject themeSubject;
    private ArrayList<ThemeIndexBean> themes;

    /**
     * Gets theme adapter.
     *
     * @param allLookActivity the all look activity
     * @return the theme adapter
     */
    public static ThemeAdapter getThemeAdapter(AllLookActivity allLookActivity) {
        // Returns the activity's adapter field directly, so it is null until onCreate has set it.
        return allLookActivity.themeAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_looks);
        ButterKnife.bind(this);
        themeSubject = (ThemeSubject) getIntent().getSerializableExtra("THEME_SUBJECT");
        isThemeInstalled = getIntent().getBooleanExtra("IS_APP_THEM_INSTALLED", false);
        tvSubject.setText(ThemeSubjectProvider.getInstance().getSubjectTitle(this, themeSubject));
        // When the subject's app is installed, one ThemeIndexBean is built per theme from that
        // app; otherwise the subject's stored themes are used as they are.
        if (AppUtils.isAppInstalled(this, themeSubject.appId)) {
            ThemeManager instance = ThemeManager.getInstance();
            ThemeSubject themeSubject = this.themeSubject;
            ArrayList<ThemeIndexBean> tempList = new ArrayList<>();
            int i;
            ThemeIndexBean indexThemeData;
            // Type 0 reads pattern themes and type 1 reads passcode themes; any other type leaves
            // the list empty.
            if (themeSubject.type == 0) {
                for (PatternTheme patternTheme : ThemeManager.getPatternThemes(this, themeSubject)) {
                    i = ThemeManager.getPatternThemes(this, themeSubject).indexOf(patternTheme);
                    indexThemeData = new ThemeIndexBean();
                    // Only the title resource id is copied into each item.
                    indexThemeData.index = patternTheme.titleRes;
                    instance.isThemeSelected(this, themeSubject.appId, i, 0);
                    tempList.add(indexThemeData);
                }
            } else if (themeSubject.type == 1) {
                for (PasscodeTheme passcodeTheme : ThemeManager.getPasscodeThemes(this, themeSubject)) {
                    i = ThemeManager.getPasscodeThemes(this, themeSubject).indexOf(passcodeTheme);
                    indexThemeData = new ThemeIndexBean();
                    indexThemeData.index = passcodeTheme.titleRes;
                    instance.isThemeSelected(this, themeSubject.appId, i, 1);
                    tempList.add(indexThemeData);
                }
            }
            themes = tempList;
        } else {
            themes = themeSubject.themes;
        }
        themeAdapter = new ThemeAdapter(this, themes, themeSubject);
        // The listener is set before setAdapter, so selection callbacks reach this activity from
        // the first row on.
        themeAdapter.listener = this;
        rvThemes.setAdapter(themeAdapter);
        mSwipeRefresh.setColorSchemeResources(R.color.blue, R.color.purple, R.color.green, R.color.orange);
        mSwipeRefresh.setOnRefreshListener(new AllLookRefreshListener(this));
        AdsHelper.loadBanner((ViewGroup) findViewById(R.id.stronglock_view_banner_ads_bottom));
    }

    @OnClick(R.id.stronglock_imv_back)
    /**
     * On click back.
     */
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again here so that a theme app installed while this screen was hidden changes
        // how the next selection is handled.
        isThemeInstalled = AppUtils.isAppInstalled(this, themeSubject.appId);
    }

    @Override
    public final void onThemeSelected(ThemeIndexBean indexTheme) {
        // The position comes from indexOf, so it depends on ThemeIndexBean equality; an item that
        // is not in the list gives -1.
        int index = themes.indexOf(indexTheme);
        // With the theme app installed, the choice is saved before password setup; a default
        // subject goes to setup without saving; any other subject opens through AppUtils.openTheme
        // at that index.
        if (isThemeInstalled) {
            ThemeManager.getInstance().saveThemeSubjectSelection(this, themeSubject, index);
            processToChangePassTheme(themeSubject, index);
            return;
        }
        if (themeSubject.isDefault) {
            processToChangePassTheme(themeSubject, index);
            return;
        }
        AppUtils.openTheme(this, themeSubject, index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result leaves the screen open, so the user can pick again.
        if (requestCode == SUCCESS_SETUP_PASSWORD && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();

        }
    }

    private void processToChangePassTheme(ThemeSubject themeSubject, int index) {
        Intent intent = new Intent(this, ChangePasswdActivity.class);
        intent.putExtra("INDEX_THEME", index);
        intent.putExtra("THEME_SUBJECT", themeSubject);
        // hasExtra tests only whether the extra is present, so the flag is passed on as true
        // whatever value the caller stored.
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            Log.i(className, "processToChangePassTheme: SETUP_SECONDARY_PASSWORD");
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        startActivityForResult(intent, SUCCESS_SETUP_PASSWORD);
    }
}
