/*
 * A serializable record for one gallery photo or video. Its natural order sorts items by
 * dateAdded, newest first.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.Serializable;

public final class GalleryMediaItem implements Serializable, Comparable {
    public boolean selected;
    public int position;
    public String displayName;
    public String filePath;
    public String thumbnailPath;
    public long dateAdded;
    public long size;
    public String mediaType;
    public String uniqueId;
    public int duration;

    /**
     * Puts later items first. For example, dateAdded 200 against 100 returns -1, so 200 sorts
     * ahead. Equal dates return 0.
     */
    @Override
    public final int compareTo(@NonNull Object o) {
        // Comparing against anything other than a GalleryMediaItem throws ClassCastException.
        GalleryMediaItem galleryMediaItem = (GalleryMediaItem) o;
        if (dateAdded < galleryMediaItem.dateAdded) {
            return 0x1;
        } else if (dateAdded > galleryMediaItem.dateAdded) {
            return -0x1;
        } else {
            return 0x0;
        }
    }

    public final boolean isPhoto() {
        // Needs an exact match. A null mediaType makes both isPhoto and isVideo false.
        return ".photo".equals(mediaType);
    }

    public final boolean isVideo() {
        return ".video".equals(mediaType);
    }
}
