/*
 * Deprecated callback receiving a page of DeliveryHistoryBatchInfo batches with a hasMore flag, or
 * an error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.DeliveryHistoryBatchInfo;

import java.util.ArrayList;

@Deprecated
public interface DeliveryBatchCallback {
	void onBatchesLoaded(ArrayList<DeliveryHistoryBatchInfo> batchList, boolean hasMore);
	void onError(String error);
}
