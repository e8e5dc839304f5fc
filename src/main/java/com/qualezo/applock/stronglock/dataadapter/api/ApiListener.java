package com.qualezo.applock.stronglock.dataadapter.api;

import unnamed.ApiError;

public interface ApiListener<T> {

	/* on get result as POJO */
	void onResult(T result, String... args);

	void onError(ApiError apiError);
}
