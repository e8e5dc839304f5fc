/*
 * Creates the theme service client: the first construction builds one Retrofit instance with a
 * Gson converter and stores it in AnimationIds.retrofit, and every construction then refreshes the
 * static api proxy from it.
 */
package unnamed;

import com.qualezo.stronglock.looks.api.ApiThemeInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseThemeApi {
    static final String TAG = "atw";
    public static ApiThemeInterface api;

    public BaseThemeApi() {
        if (AnimationIds.retrofit == null) {
            // The API host is a setting, defaulting to http://api.example.
            AnimationIds.retrofit = new Retrofit.Builder().baseUrl(System.getProperty("stronglock.api.url", "http://api.example")).addConverterFactory(GsonConverterFactory.create()).build();
        }
        api = AnimationIds.retrofit.create(ApiThemeInterface.class);
    }
}
