/*
 * Callbacks a password view sends to its listeners: each length change, a clear, and the entered
 * password.
 */
package com.qualezo.stronglock.looks.myview;

public interface OnPasswordListener
{
    void onPasswordLengthChanged(int length);
	void onPasswordCleared();
	void onPasswordEntered(String password);
}
