package unnamed;

import com.qualezo.stronglock.looks.api.ApiThemeInterface;

/**
 * The Retrofit instance is built once and shared. The static api is re-created on every
 * construction.
 */
public class BaseThemeApi {
    static final String TAG = "atw";
    public static ApiThemeInterface api;

    public BaseThemeApi() {
        if (AnimationIds.retrofit == null) {
            AnimationIds.retrofit = new RetrofitBuilder().baseUrl("http://api.example").addConverterFactory(JsonConverterFactory.create()).build();
        }
        api = AnimationIds.retrofit.create(ApiThemeInterface.class);
    }
}
