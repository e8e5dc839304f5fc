package unnamed;

import android.content.Context;

import com.qualezo.applock.stronglock.view.cache.EmptyDataCacheActivity;

import java.io.File;

/**
 * Model of the clear-cache screen: holds its context and deletes cache folders. Results go back
 * through presenter, which the activity links after construction.
 */
public final class CacheClearer {
    public Context context;
    public CacheSizePresenter presenter;

    public CacheClearer(EmptyDataCacheActivity activity) {
        this.context = activity;
    }

    /**
     * Deletes the folder with everything under it. Returns true when it is gone; a null folder
     * gives false.
     */
    public final boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }
}
