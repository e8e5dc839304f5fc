/*
 * Retrofit service whose getThemes call sends a JSON GET to a fixed PHP endpoint and parses the
 * reply into ThemeListResponse.
 */
package com.qualezo.stronglock.looks.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import unnamed.ThemeListResponse;

public interface ApiThemeInterface
{
	@Headers("Content-Type:application/json")
    @GET("/misc_api.php?function_id=3")
	Call<ThemeListResponse> getThemes();

}
