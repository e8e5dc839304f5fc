/*
 * Retrofit callback that passes a successful response body to its ApiThemeListener and otherwise
 * only logs. On a network failure or a non-2xx status the listener is never called.
 */
package unnamed;

import android.util.Log;

import com.qualezo.stronglock.looks.api.ApiThemeListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ThemeApiCallback implements Callback {
    private ApiThemeListener listener;

    public ThemeApiCallback(BaseThemeApi baseThemeApi, ApiThemeListener apiThemeListener) {
        this.listener = apiThemeListener;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        th.getMessage();
        Log.d(BaseThemeApi.TAG, "failure : " + th.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        // raw() is the underlying HTTP response; isSuccessful is true for status codes 200 to 299.
        if (apiResponse.raw().isSuccessful()) {
            this.listener.onResult(apiResponse.body());
            Log.d(BaseThemeApi.TAG, "success");
            return;
        }
        Log.d(BaseThemeApi.TAG, "failure : " + apiResponse.message());
    }
}
