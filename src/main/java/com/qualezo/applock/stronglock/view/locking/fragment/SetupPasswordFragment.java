/*
 * Hosts lock setup as a two-page pager, with passcode at index 0 and pattern at index 1, and a
 * toggle that switches between the pages. It wires a SetupPasswordPresenter whose view is this
 * fragment. The child pages report back through CheckAuthenUnlockListener. onCheckPassedWith saves
 * the entered secret, as a secondary password when the launching intent carries the extra and
 * otherwise together with theme colours and lock type, then tells the host activity.
 * onAttachFragment picks up reattached child pages so that onCreateView reuses them. Back presses
 * are held for confirmation at step 2.
 */
package com.qualezo.applock.stronglock.view.locking.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.changepass.ChangePasswdActivity;
import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;
import com.qualezo.applock.stronglock.view.myview.LockedSwipeViewpager;
import com.qualezo.stronglock.looks.myview.CheckAuthenUnlockListener;

import java.util.ArrayList;

import unnamed.AnimationRes;
import unnamed.AppUtils;
import unnamed.BaseLockFragment;
import unnamed.BaseMvpFragment;
import unnamed.BasePresenter;
import unnamed.SetupPagerAdapter;
import unnamed.SetupPasscodeFragment;
import unnamed.SetupPasswordClickListener;
import unnamed.SetupPasswordPageListener;
import unnamed.SetupPasswordPresenter;
import unnamed.SetupPatternFragment;
import unnamed.ThemePreferencesHelper;
import unnamed.ThemeRepository;

public class SetupPasswordFragment extends BaseMvpFragment implements View.OnClickListener, SetupPasswordMvpView, CheckAuthenUnlockListener {
    /**
     * The order decides the page indices: 0 is passcode and 1 is pattern. onClick, getCurrentPage,
     * showPasscodePage and showPatternPage all rely on this order.
     */
    public ArrayList<BaseLockFragment> fragments = new ArrayList();
    private SetupPagerAdapter pagerAdapter;
    private SetupPasscodeFragment passcodeFragment;
    private LinearLayout changeTypeLayout;
    private TextView changeTypeText;
    private ImageView changeTypeIcon;
    private SetupPasswordPresenter presenter;
    private SetupPatternFragment patternFragment;
    private LockedSwipeViewpager viewPager;

    public static SetupPagerAdapter getPagerAdapter(SetupPasswordFragment setupPasswordFragment) {
       return setupPasswordFragment.pagerAdapter;
    }

    public static SetupPasswordFragment newInstance() {
       return new SetupPasswordFragment();
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.frag_setting_locktype_password, container, false);
        // The presenter's view is set to this fragment before the code below calls view methods
        // through it.
        this.presenter = new SetupPasswordPresenter<>();
        this.presenter.view = this;
        this.viewPager = (LockedSwipeViewpager) rootView.findViewById(R.id.stronglock_vp_setup_password);
        this.changeTypeLayout = (LinearLayout) rootView.findViewById(R.id.stronglock_layout_change_pass_type);
        this.changeTypeText = (TextView) rootView.findViewById(R.id.stronglock_tv_change_pass_type);
        this.changeTypeIcon = (ImageView) rootView.findViewById(R.id.stronglock_img_change_pass_type);
        this.fragments = new ArrayList();

        // May already hold an instance recorded by onAttachFragment, which is reused instead of
        // creating a duplicate page.
        if (this.passcodeFragment == null) {
            this.passcodeFragment = new SetupPasscodeFragment();
        }
        this.fragments.add(this.passcodeFragment);

        if (this.patternFragment == null) {
            this.patternFragment = new SetupPatternFragment();
        }
        this.fragments.add(this.patternFragment);

        this.pagerAdapter = new SetupPagerAdapter(getChildFragmentManager(), this.fragments);
        this.viewPager.setAdapter(this.pagerAdapter);
        // The toggle's label and icon name the page being shown, and the pager starts on the
        // passcode page.
        this.changeTypeText.setText(getText(R.string.stronglock_passcode));
        this.changeTypeIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_change_to_passcode));
        setupListeners();
        // onCheckPassedWith reads this intent later to choose between saving the primary and the
        // secondary password.
        this.presenter.resultIntent = getActivity().getIntent();
        BasePresenter setupPasswordPresenter = this.presenter;
        // Without a custom theme, the passcode page opens and the toggle stays. With one, the
        // toggle is hidden and the selected theme's id decides the page: 1 gives passcode,
        // anything else gives pattern.
        if (!AppUtils.isCustomThemeEnabled()) {
            ((SetupPasswordMvpView) setupPasswordPresenter.view).showPasscodePage();
        } else if (ThemeRepository.getInstance(((SetupPasswordMvpView) setupPasswordPresenter.view).getContext()).getSelectedTheme(((SetupPasswordMvpView) setupPasswordPresenter.view).getContext()).id == 1) {
            ((SetupPasswordMvpView) setupPasswordPresenter.view).hideChangeTypeButton();
            ((SetupPasswordMvpView) setupPasswordPresenter.view).showPasscodePage();
        } else {
            ((SetupPasswordMvpView) setupPasswordPresenter.view).hideChangeTypeButton();
            ((SetupPasswordMvpView) setupPasswordPresenter.view).showPatternPage();
        }
        return rootView;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only the first attached instance of each type is kept; a field that is already set is
        // never replaced.
        if (fragment instanceof SetupPasscodeFragment && this.passcodeFragment == null) {
            this.passcodeFragment = (SetupPasscodeFragment) fragment;
        } else if (fragment instanceof SetupPatternFragment && this.patternFragment == null) {
            this.patternFragment = (SetupPatternFragment) fragment;
        }
    }

    private void setupListeners() {
        this.viewPager.addOnPageChangeListener(new SetupPasswordPageListener(this));
        this.changeTypeLayout.setOnClickListener(this);

        for (BaseLockFragment setupFragment : this.fragments) {
            // Each page reports its result to this fragment's onCheckPassedWith.
            setupFragment.setUnlockListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.stronglock_layout_change_pass_type) {
            view.startAnimation(AnimationRes.fadeAnimation);
            // Does nothing while the pager, toggle views or adapter are missing or the adapter has
            // no pages.
            if (this.viewPager != null && this.changeTypeText != null && this.changeTypeIcon != null && this.viewPager.getAdapter() != null && this.viewPager.getAdapter().getCount() != 0) {
                // Flips pages: from 0 it moves to 1 and shows the pattern label, then returns.
                // From any other page it moves to 0 and shows the passcode label.
                if (this.viewPager.getCurrentItem() == 0) {
                    this.viewPager.setCurrentItem(1, false);
                    this.changeTypeText.setText(getText(R.string.stronglock_pattern));
                    this.changeTypeIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_pattern));
                    return;
                }
                this.viewPager.setCurrentItem(0, false);
                this.changeTypeText.setText(getText(R.string.stronglock_passcode));
                this.changeTypeIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_change_to_passcode));
            }
        }
    }

    @Override
    public final void onViewReady() {
        // Only the page currently shown is activated.
        if (this.pagerAdapter != null && this.viewPager != null) {
            this.pagerAdapter.activatePage(this.viewPager.getCurrentItem());
        }
    }

    @Override
    public final void onCheckPassedWith(String lockedPassword) {
        SetupPasswordPresenter setupPasswordPresenter = this.presenter;
        ThemePreferencesHelper themePreferencesHelper = new ThemePreferencesHelper(((SetupPasswordMvpView) setupPasswordPresenter.view).getContext());
        // Theme value used when custom themes are off: 10 under the alternate theme, otherwise 0
        // after checkTheme runs. For example, with custom themes off and the alternate theme on,
        // saveThemeColors receives 10. With custom themes on, the index comes from the default
        // theme instead.
        int theme = 0;
        if (AppUtils.isAlternateTheme()) {
            theme = 10;
        } else {
            AppUtils.checkTheme();
        }

        // A secondary-password setup saves only the password, leaving the theme colours and the
        // primary password as they are.
        if (setupPasswordPresenter.resultIntent != null && setupPasswordPresenter.resultIntent.hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            themePreferencesHelper.saveSecondPassword(lockedPassword);
        } else {
            // The second argument is the lock type from getCurrentPage: 1 for passcode and 0 for
            // pattern.
            themePreferencesHelper.saveThemeColors(!AppUtils.isCustomThemeEnabled() ? theme : SetupPasswordPresenter.getDefaultTheme().getCurrentThemeIndex(((SetupPasswordMvpView) setupPasswordPresenter.view).getContext()), ((SetupPasswordMvpView) setupPasswordPresenter.view).getCurrentPage());
            themePreferencesHelper.saveLockedPassword(lockedPassword);
        }
        ((SetupPasswordMvpView) setupPasswordPresenter.view).onSetupComplete();
    }

    @Override
    public final void onCheckFailedWith(String errorMessage) {

    }

    @Override
    public final void onCheckPassed() {
    }

    @Override
    public final void onFingerAuthSuccess() {
    }

    @Override
    public final int getCurrentPage() {
        // Reported as the lock type: the passcode page (0) is type 1, any other page is type 0
        // (pattern).
        return this.viewPager.getCurrentItem() == 0 ? 1 : 0;
    }

    @Override
    public final void onSetupComplete() {
        // Only the two known host activities are told; with any other host nothing happens.
        if (getActivity() instanceof InjectLockActivity) {
            ((InjectLockActivity) getActivity()).onCheckPassed();
        } else if (getActivity() instanceof ChangePasswdActivity) {
            ((ChangePasswdActivity) getActivity()).onCheckPassed();
        }
    }

    @Override
    public final void showPasscodePage() {
        // Null-checked because the presenter may call this before the pager exists.
        if (this.viewPager != null) {
            this.viewPager.setCurrentItem(0, false);
        }
    }

    @Override
    public final void showPatternPage() {
        if (this.viewPager != null) {
            this.viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public final void hideChangeTypeButton() {
        if (this.changeTypeLayout != null) {
            // GONE also removes the toggle's space from the layout, unlike INVISIBLE.
            this.changeTypeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void finishActivity() {
        getActivity().finish();
    }

    @Override
    public final boolean isBackBlocked() {
        // Falls back to the base behaviour until the presenter, pages and pager all exist.
        if (this.presenter != null && this.fragments != null && !this.fragments.isEmpty() && this.viewPager != null) {
            SetupPasswordPresenter setupPasswordPresenter = this.presenter;
            // Ask for confirmation before leaving in the middle of the setup
            if (this.fragments.get(this.viewPager.getCurrentItem()).getStep() != 2) {
                return false;
            }
            // The confirm button's handler gets the presenter, and returning true consumes this
            // back press while the dialog is open.
            AppUtils.showConfirmDialog(((SetupPasswordMvpView) setupPasswordPresenter.view).getContext(), R.string.stronglock_comfirm_exit_setup_pass, new SetupPasswordClickListener(setupPasswordPresenter), null);
            return true;
        } else {
            return super.isBackBlocked();
        }
    }
}
