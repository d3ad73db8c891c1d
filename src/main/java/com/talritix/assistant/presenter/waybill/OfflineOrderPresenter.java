package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OfflineCoContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.OfflineCreateOrderInfo;
import com.talritix.assistant.util.RequestParams;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineOrderPresenter implements OfflineCoContract.View2 {
    private OfflineCoContract.Callback2 view;
    private OfflineCoContract.Presenter model;

    public OfflineOrderPresenter(OfflineCoContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void showOfflineCo(List<OfflineCreateOrderInfo> infoList) {

        JSONArray jsonArray = new JSONArray();
        for (OfflineCreateOrderInfo createOrderInfo : infoList) {
            try {
                jsonArray.put(new JSONObject(createOrderInfo.content));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("imp_infos", jsonArray);

        model.coHandleByBatch(requestParams.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mm) {
                view.onOfflineCoLoaded(mm);
            }

            @Override
            public void onResponseFailed(MMResponse mm) {
                view.onOfflineCoError(mm.getData());
            }
        });
    }
}
