/*
 * Setup step that asks for usage-access permission and for a password-recovery question and
 * answer. onCreateView hides the usage-access part below Lollipop and on large screens, and
 * adjusts the recovery text to match. It also pre-fills the answer with the first Google account
 * name. When usage access is already granted, both onCreateView and onResume disable the turn-on
 * button and show the background-service dialog. Submitting a non-blank answer stores it with the
 * question position and moves on through navigateNext, whose route depends on the flag given to
 * newInstance.
 */
package com.qualezo.applock.stronglock.view.locking.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.common.CheckPermissions;
import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;
import com.qualezo.applock.stronglock.view.myview.MyButton;

import unnamed.AnswerEditorActionListener;
import unnamed.AnswerTouchListener;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BackgroundServicePermission;
import unnamed.BaseMvpFragment;
import unnamed.GrandAccessDialogListener;
import unnamed.StringUtils;
import unnamed.ThemeManager;
import unnamed.AppLockHelper;

public class GrandAccessFragment extends BaseMvpFragment
        implements View.OnClickListener {

    @BindView(R.id.stronglock_tv_email_to_reset_pass)
    TextView tvRecoverPass;

    @BindView(R.id.stronglock_recover_password_answer)
    public EditText edtAnswer;

    @BindView(R.id.stronglock_layout_enable_access_container)
    View layoutGrandAccessContainer;

    /**
     * The layout may lack this view, so the field can be null and each use checks for that.
     */
    @Nullable
    @BindView(R.id.stronglock_layout_btn_turn_on_use_access)
    View layoutBtnTurnUseAccess;

    @BindView(R.id.stronglock_btn_turn_on_use_access)
    MyButton btnTurnOnUseAccess;

    @BindView(R.id.stronglock_tv_title_enable_access)
    TextView tvTitleEnableAccess;

    @BindView(R.id.stronglock_img_logo_use_access)
    ImageView imvLogoUseAccess;

    @BindView(R.id.stronglock_recover_password_questions)
    Spinner spQuestions;

    private Unbinder unbinder;

    /**
     * Read from the arguments in onCreate, and false when the arguments or the key are missing.
     * navigateNext uses it to pick the next step.
     */
    private boolean fingerprintNotReady;

    public GrandAccessFragment() {
        // Required empty public constructor
    }

    /**
     * Static entry to navigateNext, for code outside this class.
     */
    public static void returnToInjectLock(GrandAccessFragment HF) {
        HF.navigateNext();
    }


    /**
     * Stores the flag under the key that onCreate reads back.
     */
    public static GrandAccessFragment newInstance(boolean fingerprintNotReady) {
        GrandAccessFragment fragment = new GrandAccessFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_SUPPORT_FINGER_PRINT", fingerprintNotReady);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fingerprintNotReady = getArguments().getBoolean("IS_SUPPORT_FINGER_PRINT", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_grand_permition, container, false);
        unbinder = ButterKnife.bind(this, root);
        AppSettings.getInstance();
        if (CheckPermissions.hasUsageStatsPermission(context)) {
            disableEnableButton(false);
            BackgroundServicePermission.showPermissionDialog(getActivity());
        }
        AppSettings.getInstance();
        // Below Lollipop, the usage-access part is hidden and the text's 2. marker becomes 1.;
        // replace changes every occurrence.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            layoutGrandAccessContainer.setVisibility(View.GONE);
            if (layoutBtnTurnUseAccess != null) layoutBtnTurnUseAccess.setVisibility(View.GONE);
            tvRecoverPass.setText(getString(R.string.stronglock_recover_password).replace("2.", "1."));
        } else {
            // On large screens the part is also hidden and the 2. marker is removed. On other
            // screens the part stays visible and the text is unchanged.
            if (AppUtils.isLargeScreen()) {
                layoutGrandAccessContainer.setVisibility(View.GONE);
                if (layoutBtnTurnUseAccess != null) {
                    layoutBtnTurnUseAccess.setVisibility(View.GONE);
                }
                tvRecoverPass.setText(getString(R.string.stronglock_recover_password).replace("2.", ""));
            } else {
                layoutGrandAccessContainer.setVisibility(View.VISIBLE);
                tvRecoverPass.setText(getString(R.string.stronglock_recover_password));
            }
        }
        // Selecting the text view lets it run a marquee when its layout enables one.
        tvRecoverPass.setSelected(true);

        edtAnswer.setOnTouchListener(new AnswerTouchListener(this));
        edtAnswer.setOnEditorActionListener(new AnswerEditorActionListener(this));

        // Pre-fills the answer with the first account of type com.google, or with an empty string
        // when there is none.
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccountsByType("com.google");
        Account account;
        if (accounts.length > 0) {
            account = accounts[0];
        } else {
            account = null;
        }
        edtAnswer.setText(account == null ? "" : account.name);
        tvTitleEnableAccess.setSelected(true);

        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        AppSettings.getInstance();
        // Checked again on every resume, so coming back from the usage-access settings with access
        // granted disables the button.
        if (CheckPermissions.hasUsageStatsPermission(context)) {
            disableEnableButton(false);
            BackgroundServicePermission.showPermissionDialog(getActivity());
        }
    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stronglock_btn_turn_on_use_access:
                // Opens the system screen where usage access is granted; onResume picks up the
                // result.
                AppLockHelper.openUsageAccessSettings(getActivity());
                break;
            case R.id.stronglock_layout_submit: {
                String answer = edtAnswer.getText().toString();

                // A blank answer shows a warning instead of saving. Otherwise the question is
                // stored as the spinner position in text, with the trimmed answer; the third item
                // gives 2.
                if (!StringUtils.isBlank(answer)) {
                    answer = answer.trim();
                    String question = spQuestions.getSelectedItemPosition() + "";
                    ThemeManager.getInstance().setRestoreQuestion(context, question, answer);
                    navigateNext();
                } else {
                         /*show dialog warning*/
                    AppUtils.showWarningDialog(getActivity(), R.string.stronglock_warning_question_not_answer,
                            new GrandAccessDialogListener(this));
                }
            }
            break;
        }
    }

    /**
     * Shows usage access as granted by disabling the turn-on button and changing its label.
     */
    private void disableEnableButton(boolean supported) {
        btnTurnOnUseAccess.setEnabled(false);
        btnTurnOnUseAccess.setText(getString(R.string.stronglock_enabled));
    }

    /**
     * Goes on to the fingerprint step only while fingerprint is not ready; otherwise setup
     * finishes. The host must be InjectLockActivity for the cast.
     */
    private void navigateNext() {
        if (fingerprintNotReady) {
            ((InjectLockActivity) getActivity()).onCheckPassed();
        } else {
            ((InjectLockActivity) getActivity()).finishSetup();
        }
    }


}
