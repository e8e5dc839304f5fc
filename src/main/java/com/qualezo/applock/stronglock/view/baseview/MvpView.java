package com.qualezo.applock.stronglock.view.baseview;

import android.content.Context;

/**
 * Base interface that any class that wants to act as a View in the MVP (Model View Presenter)
 * pattern must implement. Generally this interface will be extended by a more specific interface
 * that then usually will be implemented by an Activity or Fragment.
 */
public interface MvpView {
    /**
     * Activities meet this by returning themselves, as MyBasicActivity does.
     */
    Context getContext();
}
