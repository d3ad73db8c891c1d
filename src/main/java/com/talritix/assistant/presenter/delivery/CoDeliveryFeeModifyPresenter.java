/*
 * Sends a batch fee change for a set of link ids to CoDeliveryApiModel and reports the outcome to
 * the listener. modifyFee packs the ids into a JSON array together with the old and new fee and
 * posts the JSON string. onResponse passes the error message to onModifyFailed. onResponseFailed
 * signals onModifySuccess without reading any data.
 */
package com.talritix.assistant.presenter.delivery;

import java.util.ArrayList;

import org.json.JSONArray;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.ModifyCdFeeBatchApi;
import com.talritix.assistant.model.api.CoDeliveryApiModel;
import com.talritix.assistant.util.RequestParams;

public class CoDeliveryFeeModifyPresenter implements ResponseFailureCallback, ModifyCdFeeBatchApi.ModifyCallback {
    private ModifyCdFeeBatchApi.ModifyListener view;
    ModifyCdFeeBatchApi.ModifyView model;

    public CoDeliveryFeeModifyPresenter(ModifyCdFeeBatchApi.ModifyListener listener) {
        this.view = listener;
        this.model = new CoDeliveryApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onModifyFailed(response.getErrmsg());
    }

    @Override
    public void modifyFee(ArrayList<String> mList, String oldpay, String newpay) {
        RequestParams mParams = new RequestParams();
        JSONArray mJSONArray = new JSONArray();
        // mList is read without a null check. An empty list still sends an empty od_link_ids
        // array.
        for (int i = 0; i < mList.size(); i++) {
            mJSONArray.put(mList.get(i));
        }
        mParams.put("od_link_ids", mJSONArray);
        // Both fees stay strings and are not parsed or compared here.
        mParams.put("old_fee", oldpay);
        mParams.put("new_fee", newpay);

        model.modifyCdFeeBatch(mParams.toJson().toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onModifySuccess();
    }


}
