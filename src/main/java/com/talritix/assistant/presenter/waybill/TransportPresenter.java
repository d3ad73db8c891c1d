package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.ProductLineQuery;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.util.RequestParams;

public class TransportPresenter implements
        ProductLineQuery.Callback {

    private ProductLineQuery.Listener view;

    private ProductLineQuery.Receiver model;

    public TransportPresenter(ProductLineQuery.Listener view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void onResult(String start_ext,String co_id, String product_type, String start, String arr) {
        RequestParams params = new RequestParams().put("start_ext", start_ext)
                .put("",co_id).put("product_type", product_type)
                .put("start", start)
                .put("arr", arr);

        model.submitProductLine(params.toJsonString(),new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onProductLineError(response);
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onProductLineLoaded(response);
            }
        });
    }
}
