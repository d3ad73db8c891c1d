/*
 * Cancels an application: onCanceled wraps apply id, operation and number as the single element of
 * a data array inside a JSON object, then sends its text through a SettleBillModel. onResponse
 * passes the response to onFinish and onResponseFailed passes it to onStart.
 */
package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.ApprovalCancelApi;
import com.talritix.assistant.model.api.SettleBillModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReimburseOperatePresenter implements ResponseFailureCallback, ApprovalCancelApi.Callback {
    private ApprovalCancelApi.Listener view;
    ApprovalCancelApi.ResultCallback model;

    public ReimburseOperatePresenter(ApprovalCancelApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFinish(response);

    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onStart(response);
    }

    @Override
    public void onCanceled(String operation, String applyId, String number) {

        // For applyId "A1", operation "x" and number "N1" the body is a data array holding one
        // object with those three values; key order inside it is not fixed by JSONObject.
        JSONObject root = new JSONObject();
        JSONArray array = new JSONArray();
        RequestParams builder = new RequestParams();

        builder.put("apply_id", applyId)
                .put("operation", operation)
                .put("number", number);
        array.put(builder.toJson());

        // JSONObject.put declares JSONException, hence the try; if it were thrown, the exception
        // is printed and the body is sent without data.
        try {
            root.put("data", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        model.onCancelResult(root.toString(), this);
    }
}
