/*
 * Deprecated callback receiving an MMWaybillSharedInfo, a result typed only as Object through
 * onSuccess, or an error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMWaybillSharedInfo;

@Deprecated
public interface SharedInfoCallback {
	void onSharedInfoLoaded(MMWaybillSharedInfo sharedInfo);
	void onSuccess(Object sharedInfo);
	void onError(String error);
}
