package unnamed;

import android.os.CountDownTimer;
import android.util.Log;

import com.qualezo.applock.stronglock.dataadapter.sqlitedb.DbListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Polls the cache every tick until its app list is there, then hands it to the listener. When
 * the time runs out first, the listener gets an empty list.
 */
public final class LoadTimeoutTimer extends CountDownTimer {
    private AppCache cache;
    /** When the wait began (System.currentTimeMillis), for the log. */
    private long startTime;
    private DbListener<List<AppInfo>> listener;

    public LoadTimeoutTimer(AppCache cache, int timeoutMillis, int intervalMillis, long startTime,
                            DbListener<List<AppInfo>> listener) {
        super(timeoutMillis, intervalMillis);
        this.cache = cache;
        this.startTime = startTime;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (cache.appInfoList != null) {
            cancel();
            Log.d("AppDbHelper", "cached apps after " + (System.currentTimeMillis() - startTime) + " ms");
            listener.onDbResult(cache.appInfoList);
        }
    }

    @Override
    public void onFinish() {
        Log.d("AppDbHelper", "cached apps timed out after " + (System.currentTimeMillis() - startTime) + " ms");
        listener.onDbResult(cache.appInfoList != null ? cache.appInfoList : new ArrayList<AppInfo>());
    }
}
