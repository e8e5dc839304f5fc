/*
 * Declares an empty generic interface bounded by MvpView, with no methods.
 */
package com.qualezo.applock.stronglock.view.baseview;

public interface Presenter<V extends MvpView> {
}
