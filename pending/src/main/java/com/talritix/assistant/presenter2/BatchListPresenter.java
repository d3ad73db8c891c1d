package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.BatchListInfo;
import com.talritix.assistant.truck.dispatch.BatchListApi;

/**
 * Presenter that loads the batch list for one link id and hands either the parsed list or an error
 * message to the view.
 */
public class BatchListPresenter implements ResponseFailureCallback, BatchListApi.BatchPresenter {
    BatchListApi.Model model;
    private BatchListApi.BatchView view;

    public BatchListPresenter(BatchListApi.BatchView view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void submit(String linkId) {
        model.getBatchList(linkId, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onLoaded(BatchListInfo.objectFromData(response.getData()));
    }

}
