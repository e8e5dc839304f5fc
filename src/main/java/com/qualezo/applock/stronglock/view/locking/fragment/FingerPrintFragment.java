/*
 * Setup step that offers fingerprint unlock. Its view tells whether the device supports
 * fingerprints and disables the enable button when it does not. Enable asks for fingerprint setup,
 * not now finishes setup, and back steps the pager back. On every resume, setup finishes by itself
 * once the checker reports READY, so returning after enrolling a fingerprint ends setup.
 */
package com.qualezo.applock.stronglock.view.locking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;

import unnamed.AppUtils;
import unnamed.BaseMvpFragment;
import unnamed.FingerprintChecker;
import unnamed.VisibilityCode;

public class FingerPrintFragment extends BaseMvpFragment {

    @BindView(R.id.stronglock_tv_note)
    TextView tvNote;


    @BindView(R.id.stronglock_btn_enable)
    Button btnEnable;

    @BindView(R.id.stronglock_btn_not_now)
    Button btnNotNow;

    private Unbinder unbinder;

    public FingerPrintFragment() {
        // Required empty public constructor
    }

    public static FingerPrintFragment newInstance() {
        FingerPrintFragment fragment = new FingerPrintFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_finger, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Any state other than UNAVAILABLE counts as supported, so a state that is not READY can
        // still enable the button.
        boolean isSupport = FingerprintChecker.checkFingerprintState(getContext()) != VisibilityCode.UNAVAILABLE;
        tvNote.setText(isSupport ? R.string.stronglock_msg_unlock_with_fringerprint : R.string.stronglock_your_device_not_support_finger_print);
        btnEnable.setEnabled(isSupport);
        // When unsupported, the button is disabled and drawn at half opacity, and the second
        // button reads OK instead of not now.
        btnEnable.setAlpha(isSupport ? 1 : 0.5f);
        btnNotNow.setText(isSupport ? R.string.stronglock_action_not_now : R.string.stronglock_action_ok);
        return root;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Casts getContext to InjectLockActivity, so this fragment must be hosted there.
     */
    @OnClick
    public void onClickBack() {
        ((InjectLockActivity) getContext()).onBackPressed();
    }


    @OnClick
    public void notUseFingerPrintNow() {
        ((InjectLockActivity) getActivity()).finishSetup();
    }

    @OnClick
    public void useFingerPrint() {
        AppUtils.requestFingerPrint(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // finishSetup may run again on each resume while READY; its posted page append first
        // checks for an existing app-selection page.
        if (VisibilityCode.READY == FingerprintChecker.checkFingerprintState(getActivity())) {
            ((InjectLockActivity) getActivity()).finishSetup();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener {
    }
}
