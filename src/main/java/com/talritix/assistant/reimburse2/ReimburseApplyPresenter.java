/*
 * Submits an expense application. onApplied serialises a ReimburseApplyInfo with the shared Gson
 * instance, and onApplyFailed sends a caller-built JSON string; both use the same model call.
 * onResponse passes the raw response to onFinish and onResponseFailed passes it to onStart.
 */
package com.talritix.assistant.reimburse2;

import android.util.Log;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.reimburse.ApprovalApplyApi;
import com.talritix.assistant.model.api.SettleBillModel;
import com.talritix.assistant.model.entity.reimburse.ReimburseApplyInfo;

public class ReimburseApplyPresenter implements ResponseFailureCallback, ApprovalApplyApi.Callback {

    private ApprovalApplyApi.Listener view;
    ApprovalApplyApi.ResultCallback model;

    public ReimburseApplyPresenter(ApprovalApplyApi.Listener view) {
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
    public void onApplied(ReimburseApplyInfo bean) {
        // A null bean still sends a request, with the body "{}".
        String json = "{}";
        if (bean != null) {
            json = GsonProvider.getInstance().toJson(bean);
        }
        Log.i("TAG", "ReimburseApplyInfo = " + json);
        model.onApplyResult(json, this);
    }

    @Override
    public void onApplyFailed(String json) {
        // Unlike onApplied, the string is sent exactly as given and is not logged.
        model.onApplyResult(json, this);
    }
}
