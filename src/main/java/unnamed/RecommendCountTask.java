package unnamed;

import android.os.AsyncTask;

import com.qualezo.stronglock.utils.RecommendAppsActivity;

/**
 * GETs the more-apps count URL (params[0]) off the main thread when RecommendAppsActivity opens,
 * which counts the view on the ad service; the answer is only logged.
 */
public final class RecommendCountTask extends AsyncTask<String, Void, String> {

    public RecommendCountTask(RecommendAppsActivity activity) {
    }

    @Override
    protected final String doInBackground(String... urls) {
        return new HttpFetcher().fetchUrl(urls[0]);
    }

    @Override
    protected final void onPostExecute(String count) {
        Logger.debug("RecommendCountTask", "more apps count: " + count);
    }
}
