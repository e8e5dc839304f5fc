package com.qualezo.applock.stronglock.view.baseview;

import android.content.Context;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
public interface BaseMvpView extends MvpView {

    /**
     * Redeclared here so implementers of this interface still have to supply a Context.
     */
    @Override
    Context getContext();

}
