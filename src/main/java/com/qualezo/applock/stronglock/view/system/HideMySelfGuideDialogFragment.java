/*
 * Two-page guide dialog in which a ViewPager shows two description layouts. The ok button first
 * moves forward a page; on the second page it notifies the inherited callback and closes. Cancel
 * closes without notifying. onStart fully dims everything behind the dialog, and onDestroyView
 * releases the bindings made in onCreateView.
 */
package com.qualezo.applock.stronglock.view.system;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qualezo.applock.stronglock.R;

import unnamed.DelayedDismissDialog;
import unnamed.HideGuidePageChangeListener;
import unnamed.HideGuidePagerAdapter;
import unnamed.AppLockHelper;

public class HideMySelfGuideDialogFragment extends DelayedDismissDialog {
    @BindView(R.id.stronglock_tv_ok)
    public TextView tvOk;
    @BindView(R.id.stronglock_view_pager)
    ViewPager viewPager;

    private Unbinder unbinder;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dlg_hide_guide, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The pager opens on the first page, so the ok button starts labelled with the next
        // string.
        tvOk.setText(R.string.stronglock_next);

        // Layouts and tags are parallel arrays with one entry per page, and the adapter receives
        // both, so they must stay the same length.
        int layouts[] = {R.layout.view_desc_hide_app_page1, R.layout.view_desc_hide_app_page2};
        String tags[] = {"guile1", "guile2"};
        HideGuidePagerAdapter adapter = new HideGuidePagerAdapter(this, layouts, tags);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new HideGuidePageChangeListener(this));

        return view;
    }

    @OnClick({R.id.stronglock_tv_cancel, R.id.stronglock_tv_ok})
    public void onClick(View view) {
        if (AppLockHelper.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.stronglock_tv_cancel:
                dismiss();
                break;
            case R.id.stronglock_tv_ok:
                // First press moves to the second page, second press confirms
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1, true);
                    return;
                }

                // The callback is inherited and may be null; when it is, the second press just
                // closes the dialog.
                if (callback != null) {
                    callback.onDismissed();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim amount of 1.0 darkens the area behind the dialog completely, and the flag is ORed
        // in so the other window flags are kept.
        windowParams.dimAmount = 1.0f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
