/*
 * Pages media images for a ViewPager. Each page inflates a zoomable image view, loads the item at
 * its position and wires single-tap and double-tap listeners built with this adapter; getListener
 * exposes the adapter's listener. Page views also serve as page keys, and every page is rebuilt
 * when the data changes.
 */
package com.qualezo.applock.stronglock.view.gallery.image.hub;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.myview.resizeimg.ImageViewTouch;

import java.util.Vector;

import unnamed.GalleryMediaItem;
import unnamed.SlidingImageDoubleTapListener;
import unnamed.SlidingImageSingleTapListener;
import unnamed.AppLockHelper;

public class SlidingImageAdapter extends PagerAdapter {
    private Context context;
    private Vector<GalleryMediaItem> items;
    private LayoutInflater inflater;
    public SlidingImageAdapter.ItfSlidingImageListener listener;

    public static SlidingImageAdapter.ItfSlidingImageListener getListener(SlidingImageAdapter adapter) {
        return adapter.listener;
    }

    public SlidingImageAdapter(Context context, Vector<GalleryMediaItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflates with attachToRoot false; the page is added to the container explicitly below.
        View containerView = inflater.inflate(R.layout.view_sliding_photo, container, false);
        assert containerView != null;

        ImageViewTouch imgDisplay = (ImageViewTouch) containerView
                .findViewById(R.id.stronglock_image);
        imgDisplay.setSingleTapListener(new SlidingImageSingleTapListener(this));
        imgDisplay.setDoubleTapListener(new SlidingImageDoubleTapListener(this));

        //draw photo
        GalleryMediaItem item = items.get(position);
        AppLockHelper.loadCachedImage(context, item.uniqueId, imgDisplay);

        // instantiateItem must add its page to the container before returning it.
        container.addView(containerView, 0);

        return containerView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as gone, so notifyDataSetChanged destroys and
        // re-instantiates all pages. This way removed or reordered items are redrawn.
        return POSITION_NONE;
    }

    public interface ItfSlidingImageListener {
            void onChromeToggle();

            void onDoubleTapZoom();
        }
}
