/*
 * Listener for text messages and for a completion signal; marked deprecated.
 */
package com.talritix.manager.view.view;

@Deprecated
public interface MessageCallback {
	public void onMessage(String msg);
	public void onComplete();
}
