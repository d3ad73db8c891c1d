/*
 * Pages through a truck list. The view's page number, page size and query go to DeliveryApiImpl.
 * The presenter, as a ListCallback, receives either an error message or a page of items with a
 * flag that tells whether more pages remain.
 */
package com.talritix.assistant.presenter.batch;

import assistant.common.internet.ListCallback;
import assistant.common.internet.MMResponse;

import com.talritix.assistant.dispatch.TruckListApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;

import java.util.ArrayList;

public class LinePagedPresenter implements ListCallback, TruckListApi.Consumer {

    private final TruckListApi.Listener view;
    private final TruckListApi.Callback2 model;

    public LinePagedPresenter(TruckListApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onTruckListRequested(int pageNum, int pageSize, String query) {
        // The arguments pass through unchanged, and the model works out the paging, not this
        // class.
        model.sendTruckList(pageNum,pageSize,query,this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onTruckListMessage(response.getErrmsg());
    }

    @Override
    public void onList(ArrayList list, boolean haveMore) {
        // The list is forwarded as a raw ArrayList, so the model's parsing decides the type of its
        // items.
        view.onTruckListLoaded(list,haveMore);
    }
}
