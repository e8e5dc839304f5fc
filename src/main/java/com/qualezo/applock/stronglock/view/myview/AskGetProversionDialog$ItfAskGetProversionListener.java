package com.qualezo.applock.stronglock.view.myview;

/**
 * Empty interface. The dialog neither holds nor calls it.
 */
public interface AskGetProversionDialog$ItfAskGetProversionListener {

}
