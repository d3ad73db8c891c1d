/*
 * Deprecated callback receiving a loaded MMDailyInfo, or an error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.message.MMDailyInfo;

@Deprecated
public interface DailyInfoCallback {
	void onDailyInfoLoaded(MMDailyInfo info);
	void onError(String error);
}
