/*
 * Sets up a BaseDialog for entering an email address, titled with the reset-password email string.
 * newInstance creates it with an empty argument bundle. onAttach takes the host context as the
 * callback when it implements ItfYourSecurityMailListener, and onDetach drops it. onCreateView
 * lets BaseDialog build the view, then sets the title, button labels and email input type, and
 * installs an InputSecurityMailDialogListener.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;

import unnamed.InputSecurityMailDialogListener;

public final class InputYouSecurityMailDialog extends BaseDialog {
    /**
     * Host callback. It is set only in onAttach, and only when the host implements the interface,
     * and onDetach clears it, so it is null whenever the dialog is detached or the host does not
     * implement it.
     */
    public ItfYourSecurityMailListener listener3;
    public interface ItfYourSecurityMailListener{
        void onSecurityMailEntered(String email);
    }

    public static ItfYourSecurityMailListener getListener(InputYouSecurityMailDialog dialog) {
        return dialog.listener3;
    }

    public static InputYouSecurityMailDialog newInstance() {
        InputYouSecurityMailDialog inputYouSecurityMailDialog = new InputYouSecurityMailDialog();
        Bundle args = new Bundle();
        inputYouSecurityMailDialog.setArguments(args);
        return inputYouSecurityMailDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof InputYouSecurityMailDialog.ItfYourSecurityMailListener){
            listener3 = (InputYouSecurityMailDialog.ItfYourSecurityMailListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(getString(R.string.stronglock_email_to_reset_password));
        setLeftButtonText(getString(R.string.stronglock_action_cancel));
        setRightButtonText(getString(R.string.stronglock_action_ok));
        // The bitwise OR pairs the text input class with the email-address variation, so the field
        // asks for an email keyboard rather than plain text.
        setEmailInputType(   InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // This is the listener field inherited from BaseDialog, separate from listener3, and it is
        // replaced on every onCreateView.
        listener = new InputSecurityMailDialogListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener3 = null;
    }
}
