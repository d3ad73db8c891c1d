/*
 * Deprecated callback receiving a page of MMHistoryUnloadItem entries with a hasMore flag, or an
 * error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMHistoryUnloadItem;

import java.util.ArrayList;

@Deprecated
public interface HistoryUnloadCallback {
	void onItemsLoaded(ArrayList<MMHistoryUnloadItem> historyUnloadItems, boolean hasMore);
	void onError(String error);
}
