/*
 * Shows one intruder photo through the InfoPhotoActivity viewer, supplying its own layout and
 * adding a save-to-gallery button and ad setup in initViews. The static helpers let listener
 * objects start the confirm-and-save flow and read the photo currently shown.
 */
package com.qualezo.applock.stronglock.view.gallery.housebreaker;

import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity;

import unnamed.AppUtils;
import unnamed.GalleryMediaItem;
import unnamed.IntrudeAdRunnable;
import unnamed.IntrudeImgClickListener;
import unnamed.IntrudeShareClickListener;

public class ViewIntrudeImgActivity extends InfoPhotoActivity {

    @BindView(R.id.stronglock_tv_save_to_gallery)
    TextView tvSaveToGallery;
    @BindView(R.id.stronglock_view_ad)
    public FrameLayout viewAd;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_show_intrude_img;
    }

    /**
     * The superclass setup runs first, so its views exist before the toolbar and button are
     * touched; the ad setup is posted to run after this call returns.
     */
    @Override
    public final void initViews() {
        super.initViews();
        toolBar.setBackground(R.drawable.nav_bg);
        tvSaveToGallery.setOnClickListener(new IntrudeImgClickListener(this));

        new Handler().post(new IntrudeAdRunnable(this));
    }

    public static void saveToGallery(ViewIntrudeImgActivity act) {
        AppUtils.showConfirmDialog(act, R.string.stronglock_confirm_save_intruder_image_to_gallery, new IntrudeShareClickListener(act));
    }


    public static GalleryMediaItem getImage(ViewIntrudeImgActivity act) {
        return act.currentPhoto;
    }
}
