/*
 * A named album of gallery items that can be serialized. The item list is created on first use,
 * and each read returns it sorted newest first.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.Vector;

public final class GalleryAlbum implements Serializable {
    public String name;
    public String path;
    private Vector<GalleryMediaItem> items;

    /**
     * Sorts in place on every call and returns the live vector. Removing from the result therefore
     * removes from the album.
     */
    public final Vector<GalleryMediaItem> getItems() {
        if (items == null) {
            items = new Vector<>();
        }
        Collections.sort(items);
        return items;
    }

    public final void addItem(GalleryMediaItem item) {
        // A null item is ignored, so the list never holds null.
        if (item == null) {
            return;
        }
        if (items == null) {
            items = new Vector<>();
        }
        items.add(item);
    }
}
