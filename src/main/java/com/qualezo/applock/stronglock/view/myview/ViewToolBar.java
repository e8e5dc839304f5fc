/*
 * Wraps an inflated toolbar layout. The constructor binds the toolbar, two side images and a title
 * through ButterKnife, clicks on the images are forwarded to an optional listener, and the setters
 * change the right image, title, visibility and background. Binding happens in the constructor, so
 * the setters assume the given view contained all four ids.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import unnamed.AnimationRes;

public class ViewToolBar {
    @BindView(R.id.stronglock_tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.stronglock_img_left)
    ImageView imgLeft;
    @BindView(R.id.stronglock_img_right)
    ImageView imgRight;
    @BindView(R.id.stronglock_tv_title)
    TextView tvTitle;
    private Context context;
    /**
     * While null, image clicks still play the fade animation but reach no handler.
     */
    public ViewToolBar.ItfToolbarClickListener listener;

    public ViewToolBar(Context context, View view) {
        this.context = context;
        ButterKnife.bind(this, view);
    }

    /**
     * The fade animation starts on whatever view was clicked before dispatch; only the left and
     * right image ids reach the listener.
     */
    @OnClick
    public void onClick(View view) {
        view.startAnimation(AnimationRes.fadeAnimation);
        switch (view.getId()) {
            case R.id.stronglock_img_left:
                if (listener != null) {
                    listener.onLeftClick();
                    return;
                }
                return;
            case R.id.stronglock_img_right:
                if (listener != null) {
                    listener.onRightClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void setRightImage(int i) {
        imgRight.setImageResource(i);
    }

    public final void setTitle(String str) {
        // The title is set only once the toolbar field is bound; the text view itself is not
        // checked.
        if (toolbar != null) {
            tvTitle.setText(str);
        }
    }

    public final void setRightVisibility(int i) {
        imgRight.setVisibility(i);
    }

    public final void setBackground(int i) {
        // View.setBackground exists only from API 16, so older devices get the same drawable
        // through setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            toolbar.setBackgroundDrawable(ContextCompat.getDrawable(context, i));
        } else {
            toolbar.setBackground(ContextCompat.getDrawable(context, i));
        }
    }

    public interface ItfToolbarClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
