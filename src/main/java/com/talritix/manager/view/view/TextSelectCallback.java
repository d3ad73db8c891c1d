/*
 * Deprecated callback reporting a selected string, or a cancellation that carries its own string.
 */
package com.talritix.manager.view.view;

@Deprecated
public interface TextSelectCallback {
	void onSelected(String selected);
	void onCancelled(String cancelled);
}
