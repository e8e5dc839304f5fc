/*
 * Generic callback that receives a result together with zero or more error message strings.
 */
package com.qualezo.stronglock.looks.api;

public interface ApiThemeListener<T>
{
	void onResult(T result, String... errorMsgs);
}
