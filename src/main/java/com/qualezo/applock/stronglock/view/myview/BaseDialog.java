/*
 * Provides a reusable dialog with a title, one text field and left and right buttons, and passes
 * button presses to a MrDialogListener that subclasses set. onCreateView inflates and binds the
 * layout, so the public setters work only after it has run; onResume then caps the window width.
 * The right button passes the field's text to the listener only when that text is not empty, and
 * dismissing the dialog hides the keyboard for the field. onDetach drops the listener, so it has
 * to be set again after the fragment is reattached.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;
import com.utility.UtilsLib;

import unnamed.Logger;
import unnamed.StringUtils;

public class BaseDialog extends DialogFragment {
    /**
     * Set by subclasses and cleared in onDetach; every place that calls it checks it for null
     * first.
     */
    BaseDialog.MrDialogListener listener;

    /**
     * Host context kept from onAttach; it is used to hide the keyboard on dismiss.
     */
    public Context context;

    @BindView(R.id.stronglock_tv_title)
    TextView tvTile;
    @BindView(R.id.stronglock_edt_content)
    public EditText edtContent;
    @BindView(R.id.stronglock_btn_left)
    Button btnLeft;
    @BindView(R.id.stronglock_btn_right)
    Button btnRight;

    public BaseDialog() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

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
        // The window width is the smaller of the cap and the screen width, e.g. a 900 px cap on a
        // 1080 px screen gives 900 px.
        int withMaxDlg = getResources().getDimensionPixelSize(R.dimen.with_max_dialog);
        int screenWith = displaymetrics.widthPixels;
        getDialog().getWindow().setLayout(
                Math.min(withMaxDlg, screenWith), WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // edtContent is still null if the dialog is dismissed before its view was bound.
        if (edtContent != null) {
            UtilsLib.hideKeyboard(context, edtContent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        final View rootView = inflater.inflate(R.layout.dlg_base, container, false);
        Logger.log("bindview");
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @OnClick(R.id.stronglock_btn_left)
    public void onClickLeft() {
        if (listener != null) {
            listener.onLeftClick();
        }
    }

    @OnClick({R.id.stronglock_btn_left, R.id.stronglock_btn_right})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.stronglock_btn_left) {
            if (listener != null) {
                listener.onLeftClick();
                return;
            }
            return;
        } else if (i == R.id.stronglock_btn_right) {
            if (StringUtils.isEmpty(edtContent.getText().toString())) {
                edtContent.setError(
                        getString(R.string.stronglock_hint_input_your_mail));
                return;
            }
            if (listener != null) {
                listener.onRightClick(edtContent.getText().toString());
                return;
            }
            return;
        }
    }

    public final void setTitle(String title) {
        tvTile.setText(title);
    }

    /**
     * Switches the field to email text entry; any exception thrown by setInputType is swallowed.
     */
    public final void setEmailInputType(int inputType){
        try {
            edtContent.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } catch (Exception e) {

        }
    }

    public final void setRightButtonText(String text) {
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(text);
    }

    public final void setLeftButtonText(String text) {
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setText(text);
    }

    public final void setContentText(String text) {
        edtContent.setText(text);
        // The selection is posted so it runs after the text change has been handled, putting the
        // caret after the last character, e.g. at 12 for a 12-character text.
        edtContent.post(() -> edtContent.setSelection(edtContent.length()));
    }

    public interface MrDialogListener {
            void onLeftClick();

            void onRightClick(String email);
        }
}
