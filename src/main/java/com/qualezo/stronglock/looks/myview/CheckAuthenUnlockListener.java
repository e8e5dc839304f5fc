package com.qualezo.stronglock.looks.myview;

/**
 * Outcome of an unlock check, each either with or without a message.
 */
public interface CheckAuthenUnlockListener
{
	void onCheckPassed();
	void onCheckPassedWith(String message);
	void onCheckFailed();
	void onCheckFailedWith(String message);
}
