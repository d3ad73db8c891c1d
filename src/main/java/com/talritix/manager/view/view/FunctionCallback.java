/*
 * Deprecated callback reporting a selected MMFunction, or an error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMFunction;

@Deprecated
public interface FunctionCallback {
	void onFunctionSelected(MMFunction function);

	void onError(String error);
}
