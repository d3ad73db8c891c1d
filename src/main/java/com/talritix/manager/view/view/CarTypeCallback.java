/*
 * Deprecated callback receiving one loaded MMCarTypeItem, or an error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMCarTypeItem;

@Deprecated
public interface CarTypeCallback {
	void onCarTypeLoaded(MMCarTypeItem item);
	void onError(String error);
}
