/*
 * Generic callback handing over one database result of type T.
 */
package com.qualezo.applock.stronglock.dataadapter.sqlitedb;

public interface DbListener<T> {

	void onDbResult(T result);
}
