package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.annotations.SerializedName;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.dataadapter.api.ApiListener;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Client of the mail API (misc_api.php?function_id=1 on the API host) that mails the reset
 * verification code. The listener hears, on the main thread, the API's AppItem answer or an
 * ApiError.
 */
public final class EmailApiClient {
    private static EmailApiClient instance;
    private final MailApi api;

    public static EmailApiClient getInstance() {
        if (instance == null) {
            instance = new EmailApiClient();
        }
        return instance;
    }

    private EmailApiClient() {
        // The API host is a setting, defaulting to http://api.example.
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty("stronglock.api.url", "http://api.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MailApi.class);
    }

    /**
     * Posts the mail as JSON. A non-2xx status or an empty body is reported as an ApiError with
     * the HTTP message.
     */
    public final void send(EmailInfo info, final ApiListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        api.send(info).enqueue(new Callback<AppItem>() {
            @Override
            public void onResponse(Call<AppItem> call, final Response<AppItem> response) {
                if (response.isSuccessful() && response.body() != null) {
                    mainHandler.post(() -> listener.onResult(response.body()));
                } else {
                    mainHandler.post(() -> listener.onError(new ApiError(response.message())));
                }
            }

            @Override
            public void onFailure(Call<AppItem> call, final Throwable t) {
                mainHandler.post(() -> listener.onError(new ApiError(t.getMessage())));
            }
        });
    }

    interface MailApi {
        @POST("/misc_api.php?function_id=1")
        Call<AppItem> send(@Body EmailInfo info);
    }

    /**
     * The reset mail: the restore address, the verification code and the app name.
     */
    public static final class EmailInfo {
        @SerializedName("email")
        public String email;
        @SerializedName("code")
        public String code;
        @SerializedName("app_name")
        public String appName;

        /**
         * Built from the stored settings: the restore mail from ThemeManager and the code last
         * saved under "stronglock_key_verify_code".
         */
        public static EmailInfo create() {
            Context context = MyApplication.getInstance();
            EmailInfo info = new EmailInfo();
            info.email = ThemeManager.getInstance().getRestoreEmail(context);
            info.code = AppSettings.getInstance().dataManager.preferences
                    .getString("stronglock_key_verify_code", "");
            info.appName = context.getString(R.string.stronglock_app_name);
            return info;
        }
    }
}
