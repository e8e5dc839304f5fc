package unnamed;

import android.support.v4.view.ViewPager;

import com.qualezo.applock.stronglock.view.gallery.image.view.InfoPhotoActivity;

/**
 * Keeps the photo viewer's current photo, its index in the presenter and the toolbar title in
 * step with the page the user swiped to.
 */
public final class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final InfoPhotoActivity activity;

    public PhotoPageChangeListener(InfoPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        GalleryMediaItem photo = (GalleryMediaItem) InfoPhotoActivity.getPhotos(this.activity).get(position);
        this.activity.currentPhoto = photo;
        InfoPhotoActivity.getPresenter(this.activity).currentIndex = position;
        this.activity.toolBar.setTitle(photo.thumbnailPath);
    }
}
