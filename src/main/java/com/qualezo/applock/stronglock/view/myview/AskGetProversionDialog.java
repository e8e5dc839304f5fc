/*
 * Shows a dialog offering the paid version, with three buttons handled by one click method.
 * onCreateView removes the title, stops an outside touch from cancelling, inflates the layout and
 * binds it with ButterKnife. onResume then sizes and centres the window. Every button dismisses
 * the dialog; the decline button also writes a preference, and the buy button first opens the
 * store listing for the pro package key.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import unnamed.AppConfig;
import unnamed.AppLockHelper;
import unnamed.AppLockPrefs;
import unnamed.Logger;

public class AskGetProversionDialog extends DialogFragment {

    public AskGetProversionDialog() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Width is the smaller of the dimension cap and the screen width: with a 900 px cap, a 720
        // px screen gives a 720 px dialog and a 1080 px screen gives 900 px.
        int withMaxDlg = getResources().getDimensionPixelSize(R.dimen.with_max_dialog);
        int screenWith = displaymetrics.widthPixels;
        getDialog().getWindow().setLayout(Math.min(withMaxDlg, screenWith), WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content view is set, which
        // the fragment does after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        final View rootView = inflater.inflate(R.layout.dlg_buy_full_version, container, false);
        Logger.log("bindview");
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick({R.id.stronglock_btn_no_thank, R.id.stronglock_btn_later, R.id.stronglock_btn_ok_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stronglock_btn_no_thank:
                // Only the decline button touches the preference, storing false under this key;
                // the later button just dismisses.
                AppLockPrefs.getInstance(getContext()).preferences.putBoolean("stronglock_key_suggess_pro_version_later", false);
                dismiss();
                break;
            case R.id.stronglock_btn_later:
                dismiss();
                break;
            case R.id.stronglock_btn_ok_buy:
                AppLockHelper.openInStore(getActivity(), AppConfig.PRO_PACK_KEY);
                dismiss();
                break;
        }
    }

    public interface ItfAskGetProversionListener {

    }
}
