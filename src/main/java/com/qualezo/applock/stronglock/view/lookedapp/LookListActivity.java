/*
 * Shows the theme store: a pager with pattern, passcode and DIY tabs, ads, and a toolbar whose
 * only working action is back. onCreate builds the pages, fills themesList and diyThemesList from
 * stored or built-in subjects, and, on first creation with a network connection, fetches subjects
 * in the background. Picking a subject opens AllLookActivity for a result, and picking a DIY theme
 * opens DoLockActivity for a result. When the screen was opened to set up a secondary password, an
 * OK result from either is passed back and this screen closes. After any result, the lock service
 * is restarted if usage access is missing.
 */
package com.qualezo.applock.stronglock.view.lookedapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.InterstitialAd;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.config.DoLockActivity;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar.ItfToolbarClickListener;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppUtils;
import unnamed.FetchSubjectsTask;
import unnamed.LookListBottomAdsRunnable;
import unnamed.LookListInterstitialRunnable;
import unnamed.LookListThemeCallback;
import unnamed.MainPagerAdapter;
import unnamed.StoreDiyFragment;
import unnamed.StorePatternCodeFragment;
import unnamed.SubjectThemeFragment;
import unnamed.ThemeApi;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;
import unnamed.ThemeSubject;
import unnamed.ThemeSubjectProvider;
import unnamed.ThemeSubjectsListener;
import unnamed.ViewUtils;

/**
 * The type Look list activity.
 */
public class LookListActivity extends MyBasicActivity implements ViewToolBar.ItfToolbarClickListener {
    /**
     * The constant REQUEST_CODE_THIS_APP_THEM_INSTALLED.
     */
    private static final int REQUEST_CODE_THIS_APP_THEM_INSTALLED = 9323;
    /**
     * The constant REQUEST_CODE_THIS_APP_THEM_NOT_INSTALLED.
     */
    private static final int REQUEST_CODE_THIS_APP_THEM_NOT_INSTALLED = 9324;
    private static final int SUCCESS_SETUP_PASSWORD = 9023;

    @BindView(R.id.stronglock_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.stronglock_sliding_tabs)
    TabLayout mTabLayout;
    /**
     * The View root.
     */
    @BindView(R.id.stronglock_activity_theme_store)
    View viewRoot;
    @BindView(R.id.stronglock_view_banner_ads_bottom)
    public FrameLayout viewBannerAdsBottom;
    /**
     * The Interstitial ad.
     */
    public InterstitialAd interstitialAd;


    private MainPagerAdapter pagerAdapter;
    private ViewToolBar toolBar;
    private StoreDiyFragment adsFragment;
    private SubjectThemeFragment patternFragment;
    private SubjectThemeFragment passcodeFragment;

    /**
     * Public and also returned by the static getters as the live list; onCreate clears and refills
     * it with type 0 subjects.
     */
    public ArrayList<ThemeSubject> themesList = new ArrayList<>();
    public ArrayList<ThemeSubject> diyThemesList = new ArrayList<>();

    /**
     * Gets themes list.
     *
     * @param lookListActivity the look list activity
     * @return the themes list
     */
    public static ArrayList getThemesList(LookListActivity lookListActivity) {
        return lookListActivity.themesList;
    }

    /**
     * Gets diy themes list.
     *
     * @param lookListActivity the look list activity
     * @return the diy themes list
     */
    public static ArrayList getDiyThemesList(LookListActivity lookListActivity) {
        return lookListActivity.diyThemesList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isInForeground is true only when the activity is recreated from saved state, and in that
        // case the network fetch below is skipped.
        isInForeground = savedInstanceState != null;
        setContentView(R.layout.activity_look_list);
        ButterKnife.bind(this);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.listener = this;
        toolBar.setTitle(getString(R.string.stronglock_title_theme_store));
        toolBar.setRightVisibility(View.INVISIBLE);
        // The interstitial and banner tasks are posted to run 100 ms later on the main thread,
        // after the layout has been set up.
        new Handler().postDelayed(new LookListInterstitialRunnable(this), 100);
        // When fragments are restored, onAttachFragment runs during super.onCreate and fills these
        // fields, so the null checks reuse the restored fragments instead of making duplicates.
        if (this.patternFragment == null) {
            patternFragment = SubjectThemeFragment.newInstance(0);
        }
        if (this.passcodeFragment == null) {
            passcodeFragment = SubjectThemeFragment.newInstance(1);
        }
        if (this.adsFragment == null) {
            adsFragment = StoreDiyFragment.newInstance(this);
        }
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // The page order is pattern, passcode, DIY, so the DIY page is at position 2.
        pagerAdapter.addPage(patternFragment, getString(R.string.stronglock_pattern));
        pagerAdapter.addPage(passcodeFragment, getString(R.string.stronglock_passcode));
        pagerAdapter.addPage(adsFragment, getString(R.string.stronglock_diy_theme));
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        new Handler().postDelayed(new LookListBottomAdsRunnable(this), 100);
        // The subject lists are filled from local data on every creation, before any network
        // result arrives.
        onCheckPassed();
        if (!isInForeground) {
            ThemeManager themeManager = ThemeManager.getInstance();
            LookListThemeCallback callback = new LookListThemeCallback(this);
            if (ViewUtils.isNetworkAvailable(this)) {
                ThemeApi themeApi = ThemeApi.getInstance();
                ThemeSubjectsListener subjectsListener = new ThemeSubjectsListener(themeManager, this, callback);
                // The fetch runs on ThemeApi's executor, off the main thread, and its results come
                // back through the listener and callback built here.
                ThemeApi.executorHolder.getExecutor().execute(new FetchSubjectsTask(themeApi, subjectsListener));
            }
        }
    }

    @Override
    public final void onLeftClick() {
        onBackPressed();
    }

    /**
     * Show all theme in subject.
     *
     * @param themeSubject     the subject
     * @param isThisAppInstall the is this app install
     */
    public final void showAllThemeInSubject(ThemeSubject themeSubject, boolean isThisAppInstall) {
        Intent allLookActivityIntent = new Intent(this, AllLookActivity.class);
        allLookActivityIntent.putExtra("THEME_SUBJECT", themeSubject);
        // Only the presence of the extra is tested, so the flag is forwarded as true whatever
        // value it held.
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            Log.i(className, "showAllThemeInSubject: isSetupSecondaryPass");
            allLookActivityIntent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        // An installed theme app opens the full list. A subject with themes also opens the list,
        // flagged as not installed. Otherwise the theme opens through AppUtils at index 0.
        if (isThisAppInstall) {
            allLookActivityIntent.putExtra("IS_APP_THEM_INSTALLED", true);
            startActivityForResult(allLookActivityIntent, REQUEST_CODE_THIS_APP_THEM_INSTALLED);
        } else if (AppUtils.isNotEmpty(themeSubject.themes)) {
            allLookActivityIntent.putExtra("IS_APP_THEM_INSTALLED", false);
            startActivityForResult(allLookActivityIntent, REQUEST_CODE_THIS_APP_THEM_NOT_INSTALLED);
        } else {
            AppUtils.openTheme(getContext(), themeSubject, 0);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SubjectThemeFragment) {
            // Restored fragments are matched by tag: one ending in ":0" fills the pattern slot,
            // and any other fills the passcode slot if it is empty.
            if (fragment.getTag().endsWith(":0") && patternFragment == null) {
                patternFragment = ((SubjectThemeFragment) fragment);
            } else if (passcodeFragment == null) {
                passcodeFragment = ((SubjectThemeFragment) fragment);
            }
        } else if (fragment instanceof StoreDiyFragment && adsFragment == null) {
            adsFragment = ((StoreDiyFragment) fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // While a loaded interstitial exists, back shows the ad instead of leaving, and the press
        // is consumed here.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Select diy theme.
     *
     * @param index the index
     */
    public final void selectDiyTheme(int index) {
        ThemeManager.getInstance();
        // The chosen DIY index is stored before DoLockActivity starts; apply writes it
        // asynchronously.
        ThemePrefs themePrefs = ThemePrefs.getInstance(this);
        themePrefs.editor = themePrefs.preferences.edit();
        themePrefs.editor.putInt("stronglock_key_theme_index_diy_selected", index);
        themePrefs.editor.apply();
        Intent doLockActivity = new Intent(this, DoLockActivity.class);
        doLockActivity.putExtra("INDEX_THEME", index);
        // During secondary-password setup the request code is 14121, which onActivityResult turns
        // into finishing with OK; code 0 has no branch there.
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            doLockActivity.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
            startActivityForResult(doLockActivity, 14121);
            return;
        }
        startActivityForResult(doLockActivity, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(className, "onActivityResult: ");
        super.onActivityResult(requestCode, resultCode, data);
        // Both subject request codes are handled alike: without the setup flag, an OK result asks
        // the DIY fragment's presenter to show selection 2, if the fragment and its presenter
        // exist.
        if (requestCode == LookListActivity.REQUEST_CODE_THIS_APP_THEM_INSTALLED || requestCode == LookListActivity.REQUEST_CODE_THIS_APP_THEM_NOT_INSTALLED) {
            if (resultCode == RESULT_OK) {
                if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    StoreDiyFragment storeDiyFragment = this.adsFragment;
                    if (storeDiyFragment != null) {
                        if (storeDiyFragment.presenter != null) {
                            storeDiyFragment.presenter.showSelection(2);
                        }
                    }
                }
            }
        } else if (requestCode == 14121 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == SUCCESS_SETUP_PASSWORD && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();

        }
        // This runs after every result, whatever the request code or outcome.
        if (!AppUtils.hasUsageAccess()) {
            DetermineAppServices.resetPopupViews();
            DetermineAppServices.startLockService(this);
        }
    }

    private void onCheckPassed() {
        ThemeManager instance = ThemeManager.getInstance();
        ArrayList<ThemeSubject> arrayList = instance.getAllThemeSubjects(this);
        // Built-in subjects are used when none are stored
        if (arrayList.isEmpty()) {
            ThemeSubjectProvider instance2 = ThemeSubjectProvider.getInstance();
            ArrayList<ThemeSubject> defaultSubjects = new ArrayList<>();
            // The built-in list is the default subject, five type 0 subjects, the second subject,
            // then five type 1 subjects: twelve in all. Each provider array must hold at least
            // five entries.
            defaultSubjects.add(instance2.getDefaultSubject(this));
            for (int i = 0; i < 5; i++) {
                ThemeSubject subject = new ThemeSubject();
                subject.name = getString(ThemeSubjectProvider.titleResIds[i]);
                subject.appId = ThemeSubjectProvider.packageNames[i];
                // Type 0 entries take thumbnail icons, while the type 1 entries below take preview
                // images for the same five packages.
                subject.iconRes = ThemeSubjectProvider.thumbResIds[i];
                subject.type = 0;
                defaultSubjects.add(subject);
            }
            defaultSubjects.add(instance2.getSecondSubject(this));
            for (int i2 = 0; i2 < 5; i2++) {
                ThemeSubject subject2 = new ThemeSubject();
                subject2.name = getString(ThemeSubjectProvider.titleResIds[i2]);
                subject2.appId = ThemeSubjectProvider.packageNames[i2];
                subject2.iconRes = ThemeSubjectProvider.previewResIds[i2];
                subject2.type = 1;
                defaultSubjects.add(subject2);
            }
            arrayList.addAll(defaultSubjects);
        } else {
            // The two subjects are inserted at the front in reverse order, so the list starts with
            // the default subject and then the second one, ahead of the stored subjects.
            arrayList.add(0, ThemeSubjectProvider.getInstance().getSecondSubject(this));
            arrayList.add(0, ThemeSubjectProvider.getInstance().getDefaultSubject(this));
        }
        // Both lists are cleared first so that a repeated call does not duplicate entries.
        this.diyThemesList.clear();
        this.themesList.clear();
        Iterator<ThemeSubject> it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ThemeSubject themeSubject = it.next();
            // Type 1 goes to the DIY list and type 0 to the main list; any other type is dropped.
            if (themeSubject.type == 1) {
                this.diyThemesList.add(themeSubject);
            } else if (themeSubject.type == 0) {
                this.themesList.add(themeSubject);
            }
        }
    }

    @Override
    public final void onRightClick() {

    }
}
