/*
 * Deprecated callback receiving a loaded MMUserInfo and a separate completion signal.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMUserInfo;

@Deprecated
public interface UserInfoCallback {
	void onUserInfoLoaded(MMUserInfo userInfo);
	void onComplete();
}
