/*
 * Shows a full-screen dialog for one app, with its icon, an open button and a button that reads
 * unlock or lock depending on the flag passed in. The factory stores the app id and flag as
 * arguments, and onCreate reads them back. onCreateView binds the layout and loads the icon,
 * either from AppUtils' local icon or through a Picasso instance that has an app-icon request
 * handler. Clicks go to the public listener field, which the caller sets; onDestroyView releases
 * the binding and shuts that Picasso instance down.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;
import com.squareup.picasso.Picasso;

import unnamed.AppIconRequestHandler;
import unnamed.AppUtils;
import unnamed.Logger;

public class ClickAppActionDialog extends DialogFragment {
    /**
     * Set directly by the caller; while it is null, the unlock and root clicks only dismiss and
     * the open click does nothing.
     */
    public ClickAppActionDialog.ItfClickAppListener listener;
    @BindView(R.id.stronglock_btn_unlock)
    TextView btnLockUnlock;
    @BindView(R.id.stronglock_imv_app)
    ImageView imvApp;
    @BindView(R.id.stronglock_progressbar)
    ProgressBar mProgressBar;

    private boolean lockFlag;
    private String appId;
    private Unbinder unbinder;
    private Picasso picasso;


    public ClickAppActionDialog() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static ClickAppActionDialog newInstance(String appId, boolean lockFlag) {
        ClickAppActionDialog fragment = new ClickAppActionDialog();
        Bundle args = new Bundle();
        args.putBoolean("CURR_LOCK_FLAG", lockFlag);
        args.putString("CURR_APP_ID", appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lockFlag = getArguments().getBoolean("CURR_LOCK_FLAG");
            appId = getArguments().getString("CURR_APP_ID");
        }
        // Applies the full-screen theme; setStyle has to run before the dialog is created, which
        // is why it is in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentThemeFullScreen);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        final View rootView = inflater.inflate(R.layout.dlg_click_app_action, container, false);
        Logger.log("bindview");
        unbinder = ButterKnife.bind(this, rootView);
        Picasso.Builder builder = new Picasso.Builder(getContext());
        builder.addRequestHandler(new AppIconRequestHandler(getContext()));
        picasso = builder.build();
        // When lockFlag is true the button shows the unlock action; when it is false it shows the
        // lock action.
        btnLockUnlock.setText(getString(lockFlag ? R.string.stronglock_action_unlock : R.string.stronglock_action_lock));
        // When hasLocalIcon is true, the icon comes from the AppUtils instance; otherwise Picasso
        // loads it through the custom handler, using a URI built from the app id.
        if (AppUtils.hasLocalIcon(appId)) {
            imvApp.setImageDrawable(AppUtils.getInstance(getContext().getPackageManager()).localIcon);
        } else {
            picasso.load(AppIconRequestHandler.buildAppIconUri(appId)).into(imvApp);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(value = {R.id.stronglock_btn_open, R.id.stronglock_btn_unlock, R.id.stronglock_view_root})
    public void onClick(View v) {
        switch (v.getId()) {
            // Unlock notifies the listener and then dismisses; open notifies it but leaves the
            // dialog showing; a tap on the root view only dismisses.
            case R.id.stronglock_btn_unlock:
                if (listener != null) {
                    listener.onUnlockApp(appId);
                }
                dismiss();
                break;
            case R.id.stronglock_btn_open:
                if (listener != null) {
                    listener.onOpenApp(appId);
                }
                break;
            case R.id.stronglock_view_root:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings and the Picasso instance made in onCreateView.
        unbinder.unbind();
        picasso.shutdown();
    }

    public interface ItfClickAppListener {
            void onOpenApp(String appId);

            void onUnlockApp(String appId);
        }
}
