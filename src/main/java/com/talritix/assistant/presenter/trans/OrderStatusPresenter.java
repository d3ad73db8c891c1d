/*
 * Cancels a set of orders through one of two ServiceModel calls chosen by type, and reports the
 * result to the view. Both branches send the same orders body and use this presenter as the
 * callback. onResponseFailed leads to view.onCancelSuccess, and onResponse leads to
 * view.onCancelFailure.
 */
package com.talritix.assistant.presenter.trans;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ab.TransCancel;
import com.talritix.assistant.model.api.ServiceModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;

public class OrderStatusPresenter implements ResponseFailureCallback, TransCancel.Result {

    private TransCancel.Callback view;
    private TransCancel.Response model;

    public OrderStatusPresenter(TransCancel.Callback view) {
        this.view = view;
        this.model = new ServiceModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onCancelFailure(response);
    }

    @Override
    public void onLoaded(JSONArray orderList, String type) {
        RequestParams params = new RequestParams();
        // Built once before the branch, so both cancel calls get an identical body.
        params.put("orders", orderList);
        // Only the exact string "2" picks cancelTransInner. Any other value, including null, goes
        // to cancelTrans.
        if (TextUtils.equals(type, "2")) {
            model.cancelTransInner(params.build(), this);
        }else {
            model.cancelTrans(params.build(), this);
        }
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onCancelSuccess(response);
    }

}
