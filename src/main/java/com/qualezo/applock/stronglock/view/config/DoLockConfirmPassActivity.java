/*
 * Passcode step of the DIY lock setup. onCreate creates the presenter and gives it this view and
 * the launching intent. It binds the DIY indicator view, confirm button and toolbar, then passes
 * the unique ids of the photos in "EXTRA_SELECTED_PHOTOS" to the indicator view. Password events
 * reach the activity through the DiySetupConfirmPassMvpView callbacks. Two of them clear the
 * entered pin sequence and change the prompt text. The confirm button stays disabled until
 * onPasswordEmpty enables it.
 */
package com.qualezo.applock.stronglock.view.config;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.myview.MyButton;
import com.qualezo.applock.stronglock.view.myview.ViewToolBar;
import com.qualezo.stronglock.looks.myview.diy.DiyWithIndicView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DiySetupConfirmPassPresenter;
import unnamed.DoLockConfirmPassListener;
import unnamed.DoLockSaveClickListener;
import unnamed.GalleryMediaItem;

public class DoLockConfirmPassActivity extends MyBasicActivity implements DiySetupConfirmPassMvpView, ViewToolBar.ItfToolbarClickListener {

    public DiySetupConfirmPassPresenter presenter;
    @BindView(R.id.stronglock_view_root) public View viewRoot;
    private DiyWithIndicView diyView;

    public static DiySetupConfirmPassPresenter getPresenter(DoLockConfirmPassActivity activity) {
        return activity.presenter;
    }

    public static DiyWithIndicView getDiyView(DoLockConfirmPassActivity activity) {
        return activity.diyView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_lock_confirm_pass);
        ButterKnife.bind(this);

        presenter = new DiySetupConfirmPassPresenter();
        presenter.view = this;
        presenter.intent = getIntent();

        diyView = (DiyWithIndicView) findViewById(R.id.stronglock_diy_view_with_indicator);

        diyView.applyViews();
        diyView.setBackgroundCurrTheme();

        confirmButton = (MyButton) findViewById(R.id.stronglock_btn_diy_setup_confirm);
        confirmButton.setText(getResources().getString(R.string.stronglock_confirm));
        // Starts disabled; only onPasswordEmpty turns it on.
        confirmButton.setEnabled(false);

        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setTitle(getResources().getString(R.string.stronglock_diy_theme));

        // The unchecked cast assumes the extra holds an ArrayList of GalleryMediaItem. A launch
        // without extras throws here.
        selectedPhotos = (ArrayList<GalleryMediaItem>) getIntent().getExtras().getSerializable("EXTRA_SELECTED_PHOTOS");
        DiyWithIndicView indicatorView = diyView;
        ArrayList<String> photos =  new ArrayList<>();
        // Only each photo's uniqueId goes to the indicator view, in selection order.
        for(GalleryMediaItem photo : selectedPhotos){
            photos.add(photo.uniqueId);

        }
        indicatorView.setPhotos(photos);


        diyView.setOnPasswordListener(new DoLockConfirmPassListener(this));
        toolBar.listener = this;
        confirmButton.setOnClickListener(new DoLockSaveClickListener(this));

    }
    public ArrayList<GalleryMediaItem> selectedPhotos;
    @Override
    public final void  onPasswordSaved () {

        // Clearing the sequence empties the digits typed so far, so the user starts the second
        // entry from nothing.
        diyView.diyView.pinSequence.clear();
        diyView.setText(getResources().getString(R.string.stronglock_enter_passcode_again));
    }

    @Override
    public final void onPasswordEmpty () {
        AppUtils.toast(R.string.stronglock_setup_successful);

        confirmButton.setEnabled(true);
    }

    @Override
    public final void onPasscodeTypingDone () {
        // Same reset as onPasswordSaved, but with the mismatch prompt, so the user types the
        // passcode again.
        diyView.diyView.pinSequence.clear();
        diyView.setText(getResources().getString(R.string.stronglock_passcode_not_match));
    }

    @Override
    public final void onLeftClick () {
        onBackPressed();
    }

    /**
     * The right toolbar action does nothing on this screen.
     */
    @Override
    public final void onRightClick () {

    }

    private ViewToolBar toolBar;
    private MyButton confirmButton;
}
