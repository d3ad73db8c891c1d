/*
 * Deprecated callback receiving a loaded page of MMWaybillForHistoryBatchDetail rows with a boxed
 * hasMore flag, or an error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMWaybillForHistoryBatchDetail;

import java.util.ArrayList;

@Deprecated
public interface BatchDetailCallback {
	void onWaybillsLoaded(ArrayList<MMWaybillForHistoryBatchDetail> waybillList, Boolean hasMore);
	void onError(String error);
}
