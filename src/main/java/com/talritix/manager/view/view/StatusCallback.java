/*
 * Deprecated callback for an invalid username, completion, an error message and an untyped Object
 * result.
 */
package com.talritix.manager.view.view;

@Deprecated
public interface StatusCallback {
	void onUsernameInvalid();
	void onFinish();
	void onError(String error);
    public void onResult(Object result);
}
