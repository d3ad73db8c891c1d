/*
 * Listener with one method for an object result and one for a text result; marked deprecated.
 */
package com.talritix.manager.view.view;

@Deprecated
public interface DataCallback {
	public void onData(Object data);
	public void onText(String string);
}
