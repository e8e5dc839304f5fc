package com.qualezo.applock.stronglock.view.myview;

/**
 * Called by ButtonBackLayout at most once per 200 ms.
 */
public interface ButtonBackLayout$BackButtonListener {
        void onBackPressed();
    }
