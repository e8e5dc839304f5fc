package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qualezo.applock.stronglock.dataadapter.api.ApiListener;
import com.qualezo.stronglock.utils.RecommendAppsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the more-apps API, handled on the main thread: a list of apps becomes AppsHelper.apps
 * and opens RecommendAppsActivity; an answer without apps goes to the listener's onResult (the
 * store link), a failed call to its onError (the fallback link).
 */
final class MoreAppsCallback implements Callback<MoreAppsResponse> {
    private final Activity activity;
    private final ApiListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    MoreAppsCallback(Activity activity, ApiListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<MoreAppsResponse> call, Response<MoreAppsResponse> response) {
        final MoreAppsResponse body = response.body();
        final String message = response.message();
        mainHandler.post(() -> {
            if (body == null) {
                listener.onError(new ApiError(message));
            } else if (body.apps != null && !body.apps.isEmpty()) {
                AppUtils.hideProgress();
                AppsHelper.apps = body.apps;
                activity.startActivity(new Intent(activity, RecommendAppsActivity.class));
            } else {
                listener.onResult(body);
            }
        });
    }

    @Override
    public void onFailure(Call<MoreAppsResponse> call, final Throwable t) {
        mainHandler.post(() -> listener.onError(new ApiError(t.getMessage())));
    }
}
