package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches the theme subject list on the calling (background) thread and hands the answer to
 * ThemeApiCallback on the main thread, which passes a successful body to the listener.
 */
public final class FetchSubjectsTask implements Runnable {
    private final ThemeApi themeApi;
    private final ThemeSubjectsListener listener;

    public FetchSubjectsTask(ThemeApi themeApi, ThemeSubjectsListener listener) {
        this.themeApi = themeApi;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final Call<ThemeListResponse> call = BaseThemeApi.api.getThemes();
        final ThemeApiCallback callback = new ThemeApiCallback(themeApi, listener);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            final Response<ThemeListResponse> response = call.execute();
            mainHandler.post(() -> callback.onResponse(call, response));
        } catch (final Exception e) {
            // Network and parse failures alike end in onFailure, which only logs.
            mainHandler.post(() -> callback.onFailure(call, e));
        }
    }
}
