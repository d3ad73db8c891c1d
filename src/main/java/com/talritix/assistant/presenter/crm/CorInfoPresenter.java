/*
 * Fetches the detail record of one customer through CrmRemoteModel. onLoaded sends the company and
 * record ids, and onResponse forwards the raw response to the view's load-failure handler.
 * onResponseFailed parses the data field into a CorInfo and passes it to onSuccess.
 */
package com.talritix.assistant.presenter.crm;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.crm.CorBiInfoContract;
import com.talritix.assistant.model.api.CrmRemoteModel;
import com.talritix.assistant.model.entity.crm.CorInfo;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CorInfoPresenter implements ResponseFailureCallback, CorBiInfoContract.InfoCallback {
    private CorBiInfoContract.ResultCallback view;
    private CorBiInfoContract.Request2 model;

    public CorInfoPresenter(CorBiInfoContract.ResultCallback callback) {
        this.view = callback;
        this.model = new CrmRemoteModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onCorInfoLoadFailed(response);
    }

    @Override
    public void onLoaded(String companyId, String corId) {
        JSONObject result = new RequestParams()
                .put("company_id", companyId)
                .put("cor_id", corId)
                .buildJson();
        model.submitCorBiInfo(result.toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Stays null when the reply has no data key or is not valid JSON, so the view's onSuccess
        // must accept null.
        CorInfo info = null;
        try {
            JSONObject obj = new JSONObject(response.getData());
            if (obj.has("data")) {
                // optString hands a nested object to objectFromData as its JSON text, and the
                // empty-string fallback covers a missing value.
                String dataStr = obj.optString("data", "");
                info = CorInfo.objectFromData(dataStr);
            }
        } catch (JSONException e) {
            // Only logged; no failure callback is made, and the view gets onSuccess with whatever
            // info holds.
            e.printStackTrace();
        }
        view.onSuccess(info);
    }
}
