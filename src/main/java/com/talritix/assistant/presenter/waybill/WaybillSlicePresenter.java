package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.XzqhContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.util.RequestParams;

public class WaybillSlicePresenter implements XzqhContract.View2 {


    private XzqhContract.Callback2 view;
    private XzqhContract.Presenter model;

    public WaybillSlicePresenter(XzqhContract.Callback2 view) {
        this.view = view;
        model = new ConsignorModel();

    }


    @Override
    public void showXzqh(String value) {



        RequestParams rp = new RequestParams()
                .put("search", value)
                .put("slice_num", "1");

        model.getXzqh(rp.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mm) {


                view.onXzqhError(mm);
            }

            @Override
            public void onResponseFailed(MMResponse mm) {


                view.onXzqhLoaded(mm);

            }
        });
    }
}
