/*
 * Receives the loaded intruder album and puts it on screen. The album and its items are stored on
 * the activity, and the adapter is pointed at that same item vector, so both share one list.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;
import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntruderAdapter;

import io.reactivex.functions.Consumer;

import java.util.Vector;

public final class IntrudeMgrListConsumer implements Consumer {

    private final IntrudeMgrActivity activity;

    public IntrudeMgrListConsumer(IntrudeMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        GalleryAlbum album = (GalleryAlbum) obj;

        activity.photoAlbum = album;
        activity.intruders = album.getItems();
        IntruderAdapter intruderAdapter = activity.adapter;

        Vector<GalleryMediaItem> itemVector = activity.intruders;

        // The selection is cleared before the list is swapped, so no selection from the old items
        // carries over to the new ones.
        intruderAdapter.clearSelection();
        intruderAdapter.items = itemVector;
        intruderAdapter.notifyDataSetChanged();
    }
}
