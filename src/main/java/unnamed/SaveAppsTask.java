package unnamed;

import android.os.AsyncTask;

import com.qualezo.applock.stronglock.dataadapter.sqlitedb.DbListener;

import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;

/**
 * Stores an app list in Paper for the next start (see AppCache), then hands the stored list to the
 * listener, if any.
 */
public final class SaveAppsTask extends AsyncTask<Void, Void, Boolean> {
    private AppCache cache;
    /** A copy taken on the calling thread, since the given list keeps changing on the UI thread. */
    private ArrayList<AppInfo> apps;
    private DbListener<List<AppInfo>> listener;

    public SaveAppsTask(AppCache cache, ArrayList<AppInfo> apps, DbListener<List<AppInfo>> listener) {
        this.cache = cache;
        this.apps = new ArrayList<>(apps);
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            Paper.book().write(AppCache.KEY_APP_LIST, apps);
            return true;
        } catch (Exception e) {
            Logger.error("save cached apps failed", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        if (listener != null) {
            listener.onDbResult(apps);
        }
    }
}
