/*
 * Deprecated callback receiving the loaded list of MMFollowItem entries, or an error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMFollowItem;

import java.util.ArrayList;

@Deprecated
public interface FollowItemCallback {
	void onFollowItemsLoaded(ArrayList<MMFollowItem> followItemList);
	void onError(String error);
}
