/*
 * Handles the response of a more-apps lookup. Both outcomes hide the progress indicator, store a
 * market link in the lock settings and open it. A successful result builds the link from the
 * response url, while an error falls back to a fixed store link.
 */
package unnamed;

import android.app.Activity;

import com.qualezo.applock.stronglock.dataadapter.api.ApiListener;

public final class MarketApiListener implements ApiListener {
    private Activity activity;
    private AppLockPrefs lockSettings;

    public MarketApiListener(AppLockPrefs lockSettings, Activity activity) {
        this.lockSettings = lockSettings;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String[] categories) {
        MoreAppsResponse response = (MoreAppsResponse) result;
        AppUtils.hideProgress();
        // Any exception while building or opening the link, including a null response, is
        // swallowed, so nothing opens in that case.
        try {
            String url = response.url;
            this.lockSettings.setMoreAppsLink("market://" + url);
            AppUtils.openLink(this.activity, this.lockSettings.getMoreAppsLink());
        } catch (Exception e) {
        }
    }

    @Override
    public final void onError(ApiError error) {
        AppUtils.hideProgress();
        this.lockSettings.setMoreAppsLink("market://details?id=com.privatelock.call.autocallrecorder");
        AppUtils.openLink(this.activity, this.lockSettings.getMoreAppsLink());
    }
}
