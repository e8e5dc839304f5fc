package com.qualezo.applock.stronglock.view.myview;

/**
 * Callbacks from BaseDialog's two buttons.
 */
public interface BaseDialog$MrDialogListener {
        void onLeftClick();

        /**
         * Receives the field's text, which is never empty.
         */
        void onRightClick(String email);
    }
