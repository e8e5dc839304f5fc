/*
 * Runs the setup flow as a pager of step fragments, with a language button, a step indicator image
 * and a background image. onCreate links the presenter to this activity and picks the background.
 * It then posts the pager setup, registers the page listener and starts loading installed apps.
 * Steps move forward through onCheckPassed and back through onBackPressed. The last step calls
 * finishSetup, which appends the app-selection page. Step fragments reach this activity by casting
 * their host, so they must be hosted here.
 */
package com.qualezo.applock.stronglock.view.locking;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.dataadapter.app.OnGetInstalledAppResult;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.locking.fragment.FingerPrintFragment;
import com.qualezo.applock.stronglock.view.locking.fragment.GrandAccessFragment;
import com.qualezo.applock.stronglock.view.locking.fragment.SetupMvpView;
import com.qualezo.applock.stronglock.view.locking.fragment.SelectAppToLockFragment;
import com.qualezo.applock.stronglock.view.locking.fragment.SetupPasswordFragment;
import com.qualezo.applock.stronglock.view.myview.LockedSwipeViewpager;

import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.AppLockPrefs;
import unnamed.AppUtils;
import unnamed.BackgroundServicePermission;
import unnamed.BaseMvpFragment;
import unnamed.BasePresenter;
import unnamed.FingerprintChecker;
import unnamed.InstalledAppsLoader;
import unnamed.LanguageConstants;
import unnamed.LockPageChangeListener;
import unnamed.LockPagerAdapter;
import unnamed.LockPasswordConsumer;
import unnamed.PagerSetupTask;
import unnamed.RegionSettingConsumer;
import unnamed.ReloadLockRunnable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.SetupPresenter;
import unnamed.ThemeBase;
import unnamed.ThemeManager;
import unnamed.ThemeRepository;
import io.reactivex.Observable;
import unnamed.VisibilityCode;

/**
 * Hosts the setup steps in a pager. Setup ends by starting the lock service, storing the
 * finished flag and showing the page where the apps to lock are picked. The step fragments are
 * tracked through onAttachFragment.
 */
public class InjectLockActivity extends MyBasicActivity implements View.OnClickListener,
        OnGetInstalledAppResult, SetupMvpView {

    /**
     * Opens the language choice; its click is handled in onClick.
     */
    public Button languageButton;

    public LockedSwipeViewpager viewPager;

    public LockPagerAdapter pageController;

    private SetupPresenter presenter;

    private ImageView stepViewer;

    private ImageView backgroundView;

    /**
     * Pages shown by the pager, in order. onCheckPassed and onBackPressed index into this list,
     * and finishSetup appends to it.
     */
    public ArrayList<BaseMvpFragment> setupSteps;

    /**
     * Set by onAttachFragment from the first attached step of its type, and null until then.
     */
    public SetupPasswordFragment passwordFragment;

    public GrandAccessFragment grandAccessFragment;

    public FingerPrintFragment fingerPrintFragment;

    /**
     * Three step-indicator drawables, read through getCheckIcons.
     */
    private int[] checkIcons = {R.drawable.check1, R.drawable.check2, R.drawable.check3};

    private InstalledAppsLoader appLoader;

    /**
     * True when the fingerprint checker reports anything but READY; computed in onCreate.
     */
    public boolean fingerprintNotReady = false;

    @BindView(R.id.stronglock_btn_enable_backgroud_service)
    public ImageButton btnEnableBackgroundService;

    public static int[] getCheckIcons(InjectLockActivity activity) {
        return activity.checkIcons;
    }

    public static ImageView getStepViewer(InjectLockActivity activity) {
        return activity.stepViewer;
    }

    /**
     * The lock settings kept with the themes (fingerprint use).
     */
    public static ThemeManager getLockSettings() {
        return ThemeManager.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inject_lock);
        ButterKnife.bind(this);
        languageButton = (Button) findViewById(R.id.stronglock_btn_language);
        languageButton.setOnClickListener(this);
        isInForeground = savedInstanceState != null;
        presenter = new SetupPresenter();
        // The presenter needs its view before anything below reads presenter.view.
        presenter.view = this;
        // The loader reports back to this activity through OnGetInstalledAppResult and is started
        // at the end of onCreate.
        appLoader = new InstalledAppsLoader(this, this);


        setupViews();
        fingerprintNotReady = FingerprintChecker.checkFingerprintState(this) != VisibilityCode.READY;
        viewPager = (LockedSwipeViewpager) findViewById(R.id.stronglock_vp_setup);
        stepViewer = (ImageView) findViewById(R.id.stronglock_img_setup_step_viewer);
        backgroundView = (ImageView) findViewById(R.id.stronglock_img_setup_bg);
        // Large screens use bg11 and skip initScreenLayout; other screens use bg1 and call
        // initScreenLayout first.
        boolean largeScreen = AppUtils.isLargeScreen();
        int resourceId = largeScreen ? R.drawable.bg11 : R.drawable.bg1;
        if (!largeScreen) {
            AppUtils.initScreenLayout();
        }
        // Must come after the backgroundView lookup just above, because showPageIndex draws into
        // that view.
        showPageIndex(resourceId);
        // Posted, so the pager setup runs on a later pass of the main loop, after onCreate has
        // returned.
        new Handler().post(new PagerSetupTask(this));
        viewPager.addOnPageChangeListener(new LockPageChangeListener(this));
        BasePresenter setupPresenter = presenter;
        // With a custom theme, the step indicator is hidden and the theme's icon replaces the
        // background chosen above. This relies on stepViewer and backgroundView already being
        // looked up.
        if (AppUtils.hasCustomTheme()) {
            ((SetupMvpView) setupPresenter.view).onSetupFinished();
            ThemeBase theme = ThemeRepository.getInstance(((SetupMvpView) setupPresenter.view).getContext())
                    .getTheme(((SetupMvpView) setupPresenter.view).getContext());
            ((SetupMvpView) setupPresenter.view).showPageIndex(theme.iconRes);
        }
        appLoader.loadInstalledApps();
        // When the service is not yet enabled, it is marked as initialised and ReloadLockRunnable
        // runs half a second (500 ms) later.
        if (!AppUtils.isServiceEnabled(this)) {
            AppUtils.markServiceInit(this);
            new Handler().postDelayed(new ReloadLockRunnable(this), 500);
        }
    }

    /**
     * InjectLockActivity_ViewBinding attaches the click listener for this button.
     */
    @OnClick
    public void enableBackgroundService() {
        // After the request, the button is hidden and the auto-start flag is stored as true in the
        // app-lock preferences.
        BackgroundServicePermission.requestBackgroundService(this);
        btnEnableBackgroundService.setVisibility(View.GONE);
        AppLockPrefs.getInstance(getApplicationContext()).setAutoStartBkg(true);
    }

    public void setupViews() {

    }

    @Override
    public void onAttachFragment(Fragment frag) {
        super.onAttachFragment(frag);
        // Keeps the first attached instance of each step type; a later attach of the same type
        // leaves the field unchanged. Fragments of any other type are ignored.
        if (frag instanceof SetupPasswordFragment) {
            if (passwordFragment == null) {
                passwordFragment = (SetupPasswordFragment) frag;
            }
        } else if (frag instanceof GrandAccessFragment) {
            if (grandAccessFragment == null) {
                grandAccessFragment = (GrandAccessFragment) frag;
            }
        } else if (frag instanceof FingerPrintFragment) {
            if (fingerPrintFragment == null) {
                fingerPrintFragment = (FingerPrintFragment) frag;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.stronglock_btn_language) {
            // Takes the current language code first, then the supported list, and skips empty
            // strings. first emits the earliest non-empty value, or US when there is none. For
            // example, an empty current code is skipped, so the first supported language is used.
            // The work runs on the io scheduler, and the result or error is handled on the main
            // thread.
            Observable.concat(AppUtils.getLanguageCode(getContext()), Observable.fromArray(LanguageConstants.SUPPORTED_LANGUAGES))
                    .filter((Predicate<String>) item -> !TextUtils.isEmpty(item))
                    .first("US")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LockPasswordConsumer(this), new RegionSettingConsumer(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Before the pager and its steps exist, back behaves as usual.
        if (viewPager == null ||
                setupSteps == null ||
                setupSteps.isEmpty()) {
            super.onBackPressed();
            return;
        }
        // On the first page, back leaves only when that step does not block it; a blocked back is
        // swallowed.
        if (viewPager.getCurrentItem() == 0) {
            if (!setupSteps.get(0).isBackBlocked()) {
                super.onBackPressed();
            }
            return;
        }
        // On any later page, back moves one page left without leaving, for example from page 2 to
        // page 1.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    @Override
    public final void onInstalledAppsLoaded(List<AppInfo> apps, boolean installedInBackground) {

    }

    /**
     * Advances one page while a later step exists and finishes setup on the last page. With three
     * steps, page 1 goes to page 2, and page 2 calls finishSetup. Needs viewPager and setupSteps
     * to be set.
     */
    public void onCheckPassed() {
        if (viewPager.getCurrentItem() < setupSteps.size() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            return;
        }
        finishSetup();
    }

    @Override
    public final void onSetupFinished() {
        // Hides the step indicator. onCreate calls this through the presenter's view when a custom
        // theme is present.
        stepViewer.setVisibility(View.GONE);
    }

    @Override
    public final void showPageIndex(int drawableId) {
        // Replaces the background image with the given drawable; backgroundView must already be
        // looked up.
        backgroundView.setImageDrawable(ContextCompat.getDrawable(this, drawableId));
    }

    /**
     * Fingerprint use is switched on only when the checker reports READY. The lock service is
     * started before the finished flag is stored; the app-selection page then closes the setup.
     */
    public final void finishSetup() {
        if (FingerprintChecker.checkFingerprintState(this) == VisibilityCode.READY) {
            ThemeManager.getInstance().setUseFinger(getContext(), true);
        }
        DetermineAppServices.startLockService(this);
        AppSettings.getInstance().prefs.setAppSetupFinished(true);
        // Posted, as a step can finish setup from its onResume while the fragments are being
        // resumed; the page is added once however often that happens.
        new Handler().post(() -> {
            // setupSteps must be non-empty when this runs, or get(size - 1) throws.
            // notifyDataSetChanged lets the adapter see the added page before the pager jumps to
            // it.
            if (!(setupSteps.get(setupSteps.size() - 1) instanceof SelectAppToLockFragment)) {
                setupSteps.add(new SelectAppToLockFragment());
                pageController.notifyDataSetChanged();
            }
            // After the check above, the last page is always the app-selection page.
            viewPager.setCurrentItem(setupSteps.size() - 1, true);
        });
    }
}
