/*
 * Dialog for choosing a sort criterion (name, date or size) and an order (ascending or
 * descending). onCreateView inflates the layout, binds the check rows and OK button, seeds sortBy
 * and sortOrder from DefaultValues and draws the check marks. Each row click updates one of the
 * two fields and redraws, and the OK button dismisses the dialog. The choice is held in the two
 * private fields.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import unnamed.DefaultValues;
import unnamed.LockDefaults;
import unnamed.Logger;

public class SortAppDialog extends DialogFragment{
    @BindView(R.id.stronglock_ck_tv_by_name)
    AppCompatCheckedTextView ckTVName;
    @BindView(R.id.stronglock_ck_tv_by_date)
    AppCompatCheckedTextView ckTVDate;
    @BindView(R.id.stronglock_ck_tv_by_size)
    AppCompatCheckedTextView ckTVSize;
    @BindView(R.id.stronglock_ck_tv_acs)
    AppCompatCheckedTextView ckTVAscending;
    @BindView(R.id.stronglock_ck_tv_des)
    AppCompatCheckedTextView ckTVDescending;
    @BindView(R.id.stronglock_btn_ok)
    Button btnOk;
    /**
     * refreshSortState treats zero as unset for both fields. Other values are compared against
     * LockDefaults constants.
     */
    private int sortBy, sortOrder;
    public interface ItfSortAppListener{

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Window window = getDialog().getWindow();
        // On every resume, sizes the dialog window to its content and centres it on screen.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog gets its content, which
        // DialogFragment supplies after onCreateView returns, so this comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dlg_order_list_app, container, false);
        Logger.log("bindview", new Object[0]);
        // Binding must come before refreshSortState, which draws on the bound rows and button.
        ButterKnife.bind(this, view);
        DefaultValues defaultValues = new DefaultValues();
        sortBy = defaultValues.sortBy;
        sortOrder = defaultValues.sortOrder;
        refreshSortState();
        return view;
    }
    @OnClick
    public void onClick(View v){
        // A row click changes only its own field, so picking date keeps the current order. The
        // marks and button label are then redrawn.
        switch (v.getId()){
            case R.id.stronglock_ck_tv_by_name:
                sortBy = LockDefaults.SORT_BY_NAME;
                refreshSortState();
                break;
            case R.id.stronglock_ck_tv_by_date:
                sortBy = LockDefaults.SORT_BY_DATE;
                refreshSortState();
                break;
            case R.id.stronglock_ck_tv_by_size:
                sortBy = LockDefaults.SORT_BY_SIZE;
                refreshSortState();
                break;
            case R.id.stronglock_ck_tv_acs:
                sortOrder = LockDefaults.ASCENDING;
                refreshSortState();
                break;
            case R.id.stronglock_ck_tv_des:
                sortOrder = LockDefaults.DESCENDING;
                refreshSortState();
                break;
            case R.id.stronglock_btn_ok:
                // Dismissing is all this does, whether the button reads OK or Cancel.
                dismiss();
                break;
        }
    }

    /**
     * Puts the blue check on the first row and removes the check mark from every other row passed
     * in.
     */
    private static void highlightChecked(AppCompatCheckedTextView f, AppCompatCheckedTextView... shouldUncheck ){
        f.setCheckMarkDrawable(R.drawable.ic_done_blue);
        for(AppCompatCheckedTextView another : shouldUncheck){
            another.setCheckMarkDrawable(null);
        }
    }

    private void refreshSortState() {
        // With sortBy 0 the three criterion rows keep whatever marks they had. An order that is
        // neither ASCENDING nor DESCENDING likewise leaves its two rows unchanged.
        if(sortBy!=0){
            if (sortBy == LockDefaults.SORT_BY_NAME) {
                highlightChecked(ckTVName, ckTVDate,ckTVSize);
            } else if (sortBy == LockDefaults.SORT_BY_DATE) {
                highlightChecked(ckTVDate,ckTVName,ckTVSize);
            } else if (sortBy == LockDefaults.SORT_BY_SIZE) {
                highlightChecked(ckTVSize,ckTVName,ckTVDate);
            }
        }
        if (LockDefaults.ASCENDING == sortOrder){
            highlightChecked(ckTVAscending, ckTVDescending);
        }else if(LockDefaults.DESCENDING == sortOrder){
            highlightChecked(ckTVDescending, ckTVAscending);
        }
        // The label reads OK only when both values are nonzero. For example, with sortOrder 0 it
        // shows Cancel whatever sortBy is.
        if(sortBy!=0 && sortOrder!=0){
            btnOk.setText(getString(R.string.stronglock_action_ok));
        }else{
            btnOk.setText(getString(R.string.stronglock_action_cancel));
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
