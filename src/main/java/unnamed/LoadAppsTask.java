package unnamed;

import android.os.AsyncTask;

import java.util.List;

import io.paperdb.Paper;

/**
 * Reads the stored app list into the cache, unless a fresh list got there first. Nothing is set
 * when no list has been stored yet.
 */
public final class LoadAppsTask extends AsyncTask<Void, Void, List<AppInfo>> {
    private AppCache cache;

    public LoadAppsTask(AppCache cache) {
        this.cache = cache;
    }

    @Override
    protected List<AppInfo> doInBackground(Void... params) {
        try {
            return Paper.book().read(AppCache.KEY_APP_LIST, null);
        } catch (Exception e) {
            Logger.error("read cached apps failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<AppInfo> apps) {
        if (apps != null && cache.appInfoList == null) {
            cache.appInfoList = apps;
        }
    }
}
