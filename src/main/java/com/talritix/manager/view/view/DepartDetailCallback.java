/*
 * Deprecated callback receiving a loaded MMDepartDetail, or an error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMDepartDetail;

@Deprecated
public interface DepartDetailCallback {
	void onDepartDetailLoaded(MMDepartDetail departDetail);
	void onError(String error);
}
