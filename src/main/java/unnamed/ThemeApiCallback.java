package unnamed;

import android.util.Log;

import com.qualezo.stronglock.looks.api.ApiThemeListener;

import retrofit2.Callback;

/**
 * Passes the response body to the listener only when the response is successful, meaning HTTP 2xx.
 * Network errors and other statuses are only logged.
 */
public final class ThemeApiCallback implements Callback {
    private ApiThemeListener listener;

    public ThemeApiCallback(BaseThemeApi baseThemeApi, ApiThemeListener apiThemeListener) {
        this.listener = apiThemeListener;
    }

    @Override
    public final void a(Throwable th) {
        th.getMessage();
        Log.d(BaseThemeApi.TAG, "failure : " + th.getMessage());
    }

    @Override
    public final void a(ApiResponse apiResponse) {
        if (apiResponse.rawResponse.isSuccessful()) {
            this.listener.onResult(apiResponse.body);
            Log.d(BaseThemeApi.TAG, "success");
            return;
        }
        Log.d(BaseThemeApi.TAG, "failure : " + apiResponse.errorMessage());
    }
}
