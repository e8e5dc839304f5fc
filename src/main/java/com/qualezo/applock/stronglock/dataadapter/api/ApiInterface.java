/*
 * Retrofit endpoints: misc_api.php, sent with a JSON content-type header, yields an AppItem;
 * moreapp.php yields a MoreAppsResponse.
 */
package com.qualezo.applock.stronglock.dataadapter.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import unnamed.AppItem;
import unnamed.MoreAppsResponse;

public interface ApiInterface {

    @Headers("Content-Type:application/json")
    @GET("/misc_api.php?function_id=1") Call<AppItem> getMiscApi();
    @GET("moreapp.php") Call<MoreAppsResponse> getMoreApps();
}
