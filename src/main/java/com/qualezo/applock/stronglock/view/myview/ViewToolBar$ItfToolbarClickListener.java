package com.qualezo.applock.stronglock.view.myview;

/**
 * Receives taps on the toolbar's left and right images from ViewToolBar.
 */
public interface ViewToolBar$ItfToolbarClickListener {
    void onLeftClick();

    void onRightClick();
}
