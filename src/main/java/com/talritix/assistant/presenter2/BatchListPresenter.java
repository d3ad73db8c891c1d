/*
 * Loads the batch list for one link id through a DeliveryApiImpl model; onResponse sends the error
 * message to onBatchesFailed, while onResponseFailed converts the response data with
 * BatchListInfo.objectFromData and hands it to onBatchesLoaded.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.BatchListInfo;
import com.talritix.assistant.truck.dispatch.BatchListApi;

public class BatchListPresenter implements ResponseFailureCallback, BatchListApi.BatchPresenter {
    BatchListApi.View model;
    private BatchListApi.BatchView view;

    public BatchListPresenter(BatchListApi.BatchView view) {
        this.view = view;
        // Each presenter builds its own model instance in the constructor, so no model is shared
        // between presenters.
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void loadBatches(String linkId) {
        model.getBatchList(linkId, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onBatchesFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onBatchesLoaded(BatchListInfo.objectFromData(response.getData()));
    }

}
