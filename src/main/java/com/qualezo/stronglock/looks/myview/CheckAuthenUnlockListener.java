package com.qualezo.stronglock.looks.myview;

/**
 * Outcome of an unlock check, each either with or without a message; a recognized fingerprint
 * comes through onFingerAuthSuccess.
 */
public interface CheckAuthenUnlockListener
{
	void onCheckPassed();
	void onCheckPassedWith(String message);
	void onFingerAuthSuccess();
	void onCheckFailedWith(String message);
}
