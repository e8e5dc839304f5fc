package com.qualezo.applock.stronglock.view.gallery.task;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import unnamed.AppUtils;
import unnamed.GalleryAlbum;
import unnamed.GalleryMediaItem;

/**
 * Loads albums off the main thread and hands them to the listener on the main thread. The type
 * string picks the source: "GET_GALLERY_..." reads the device's media store (grouped by bucket)
 * and "GET_PRIVATE_..." lists the vault folder, one album per folder.
 */
public final class GetMediaInDeviceTask extends AsyncTask<Void, Void, Vector<GalleryAlbum>> {
    private static final Set<String> PHOTO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"));
    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "3gpp", "mkv", "webm", "avi", "mov", "m4v", "ts", "flv", "wmv", "mpg", "mpeg"));

    private String type;
    private Context context;
    public ItfMediaInDeviceListener listener;

    /**
     * The flag comes from AlbumMediaLoader, which always passes false; the load does not depend on
     * it.
     */
    public GetMediaInDeviceTask(String type, Context context, boolean flag) {
        this.type = type;
        this.context = context;
    }

    @Override
    protected final Vector<GalleryAlbum> doInBackground(Void... voids) {
        return loadAlbums(type, context);
    }

    @Override
    protected final void onPostExecute(Vector<GalleryAlbum> albums) {
        super.onPostExecute(albums);
        if (listener != null) {
            listener.onMediaLoaded(albums);
        }
    }

    /**
     * The albums for a type string, or null for an unknown type. The device types load the same
     * way as GalleryLoadTask.
     */
    static Vector<GalleryAlbum> loadAlbums(String type, Context context) {
        if ("GET_GALLERY_PHOTO".equals(type)) {
            return AppUtils.getPhotoAlbums(context);
        } else if ("GET_GALLERY_VIDEO".equals(type)) {
            return AppUtils.getVideoAlbums(context, null);
        } else if ("GET_GALLERY_PHOTO_AND_VIDEO".equals(type)) {
            return AppUtils.getVideoAlbums(context, AppUtils.getPhotoAlbums(context));
        } else if ("GET_PRIVATE_PHOTO".equals(type)) {
            return getVaultAlbums(true, false);
        } else if ("GET_PRIVATE_VIDEO".equals(type)) {
            return getVaultAlbums(false, true);
        } else if ("GET_PRIVATE_VIDEO_AND_PHOTO".equals(type)) {
            return getVaultAlbums(true, true);
        }
        return null;
    }

    /**
     * One album per vault folder that holds files of the wanted kinds. A missing vault gives an
     * empty list.
     */
    private static Vector<GalleryAlbum> getVaultAlbums(boolean photos, boolean videos) {
        Vector<GalleryAlbum> albums = new Vector<>();
        File vault = MoveMediaFilesToVaultTask.getVaultFolder();
        addVaultAlbums(vault, vault.getAbsolutePath(), photos, videos, albums);
        return albums;
    }

    private static void addVaultAlbums(File folder, String vaultPath, boolean photos, boolean videos, Vector<GalleryAlbum> albums) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        // Sorted so the albums come out in the same order on every load.
        Arrays.sort(files);
        GalleryAlbum album = null;
        for (File file : files) {
            if (file.isDirectory()) {
                addVaultAlbums(file, vaultPath, photos, videos, albums);
                continue;
            }
            String mediaType = getMediaType(file.getName());
            if (mediaType == null || (".photo".equals(mediaType) ? !photos : !videos)) {
                continue;
            }
            GalleryMediaItem item = new GalleryMediaItem();
            item.uniqueId = file.getAbsolutePath();
            item.thumbnailPath = file.getName();
            // The folder path below the vault is where the file came from, and where moving it
            // out puts it back.
            item.displayName = folder.getAbsolutePath().substring(vaultPath.length());
            item.filePath = folder.getName();
            item.mediaType = mediaType;
            item.size = file.length();
            item.dateAdded = file.lastModified();
            if (album == null) {
                album = new GalleryAlbum();
                album.name = folder.getName();
                albums.add(album);
            }
            album.addItem(item);
        }
        // The newest item is the cover.
        if (album != null) {
            album.path = album.getItems().get(0).uniqueId;
        }
    }

    /**
     * ".photo" or ".video" by file extension, or null for anything else (including dot files
     * such as .nomedia).
     */
    public static String getMediaType(String name) {
        int dot = name.lastIndexOf('.');
        if (dot <= 0) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.US);
        if (PHOTO_EXTENSIONS.contains(extension)) {
            return ".photo";
        }
        if (VIDEO_EXTENSIONS.contains(extension)) {
            return ".video";
        }
        return null;
    }

    public interface ItfMediaInDeviceListener {
        void onMediaLoaded(Vector<GalleryAlbum> albums);
    }
}
