/*
 * Adapts the base dialog for editing the security mail address. It reads the current address from
 * its arguments and fills in the title, buttons and field after the base view is bound. It then
 * installs a SecurityMailDialogListener built from itself as the base listener. A host that
 * implements ChangeSecurityMailListener is picked up on attach and returned by the static getter.
 * Detaching hides the soft keyboard before the base class clears its listener.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;
import com.utility.UtilsLib;

import unnamed.SecurityMailDialogListener;
import unnamed.StringUtils;

/**
 * Use instance create
 */
public final class ChangeSecurityMailDialog extends BaseDialog {
    private ChangeSecurityMailDialog.ChangeSecurityMailListener listener2;
    private String currentEmails;

    public ChangeSecurityMailDialog() {
        // Required empty public constructor
    }

    /**
     * Static accessor for the host listener; it returns null when the host does not implement the
     * interface, and after detach.
     */
    public static ChangeSecurityMailDialog.ChangeSecurityMailListener getSecurityMailListener(ChangeSecurityMailDialog dialog) {
        return dialog.listener2;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static ChangeSecurityMailDialog newInstance(String currentEmails) {
        ChangeSecurityMailDialog fragment = new ChangeSecurityMailDialog();
        Bundle args = new Bundle();
        args.putString("CUR_EMAILS", currentEmails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentEmails =  getArguments().getString("CUR_EMAILS");
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChangeSecurityMailDialog.ChangeSecurityMailListener) {
            this.listener2 = (ChangeSecurityMailDialog.ChangeSecurityMailListener) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base call inflates and binds the views, so the setters below must come after it.
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(getString(R.string.stronglock_title_change_security_mail));
        setLeftButtonText(getString(R.string.stronglock_action_cancel));
        setRightButtonText(getString(R.string.stronglock_action_change));
        if (!StringUtils.isEmpty(currentEmails)) {
            setContentText(currentEmails);
        }
        setEmailInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Assigned each time the view is created; BaseDialog.onDetach sets it back to null.
        listener = new SecurityMailDialogListener(this);
        return rootView;
    }

    @Override
    public final void onDetach() {
        // Uses the context kept by BaseDialog.onAttach, which is still set at this point.
        if (context instanceof Activity) {
            UtilsLib.setKeyboardVisible((Activity)context,false);
        }
        super.onDetach();
        this.listener2 = null;
    }

    public interface ChangeSecurityMailListener {
            void onMailChanged(String email);
        }
}
