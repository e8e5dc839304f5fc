/*
 * Builds one album of intruder photos from the .photo files in storage and emits it, with its
 * items sorted, as the single result.
 */
package unnamed;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

public final class IntruderPhotoLoader implements SingleOnSubscribe {

    /**
     * The loader keeps no state, so one shared instance serves every subscription.
     */
    public static final SingleOnSubscribe INSTANCE = new IntruderPhotoLoader();

    private IntruderPhotoLoader() {
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        GalleryAlbum galleryAlbum = new GalleryAlbum();
        Vector albumVector = new Vector();

        // Lists the photos SelfieSaver writes, in the same folder. A missing folder yields an
        // empty album.
        File file = new File(AppUtils.getStoragePath("/dont_remove/.intruder/Intruder selfie"));
        File[] allFiles;

        if (file.exists()) {
            allFiles = AppUtils.listFiles(file, ".photo", false);

            // Items are grouped by filePath. A match adds the item to that album; otherwise a new
            // album is made, named by the filePath, with the item's uniqueId as its path. Names
            // stay distinct, so at most one album ever matches.
            for (File file2 : allFiles) {

                GalleryMediaItem item = AppUtils.getMediaFile(file2, ".photo", false);
                if (item != null) {

                    boolean isNew = true;
                    Iterator it = albumVector.iterator();

                    while (it.hasNext()) {
                        GalleryAlbum galleryAlbum2 = (GalleryAlbum) it.next();

                        if (galleryAlbum2.name.equals(item.filePath)) {
                            galleryAlbum2.addItem(item);
                            isNew = false;
                        }
                    }

                    if (isNew) {
                        GalleryAlbum galleryAlbum3 = new GalleryAlbum();
                        galleryAlbum3.name = item.filePath;
                        galleryAlbum3.addItem(item);
                        galleryAlbum3.path = item.uniqueId;

                        albumVector.add(galleryAlbum3);
                    }
                }
            }

            // Only the first album is emitted. For example, files with filePath X, X and Y give
            // album X with two items and album Y, and X is emitted. With no folder or no usable
            // files, the empty album is emitted.
            if (!albumVector.isEmpty()) {
                galleryAlbum = (GalleryAlbum) albumVector.get(0);
            }
        }
        Collections.sort(galleryAlbum.getItems());
        singleEmitter.onSuccess(galleryAlbum);
    }
}
