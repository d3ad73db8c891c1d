/*
 * Loads the filter options for customer organisation types from CrmRemoteModel, sending no request
 * parameters. onResponse forwards the raw response to the view's failure handler. onResponseFailed
 * parses the data field into a FilterCorOrgType and passes it to onSuccess.
 */
package com.talritix.assistant.presenter.crm;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.crm.CorOrgListContract;
import com.talritix.assistant.model.api.CrmRemoteModel;
import com.talritix.assistant.model.entity.crm.FilterCorOrgType;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterCorOrgTypePresenter implements ResponseFailureCallback, CorOrgListContract.LoadCallback {
    private CorOrgListContract.ResultCallback view;
    private CorOrgListContract.Request2 model;

    public FilterCorOrgTypePresenter(CorOrgListContract.ResultCallback callback) {
        this.view = callback;
        this.model = new CrmRemoteModel();
    }

    @Override
    public void onLoaded() {
        // No body is built; the model alone decides what is requested, and this object receives
        // the reply.
        model.submitCorOrgList(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Stays null when data is absent or the JSON cannot be parsed; in that case the view
        // receives onSuccess(null) rather than a failure call.
        FilterCorOrgType type = null;
        try {
            JSONObject obj = new JSONObject(response.getData());
            if (obj.has("data")) {
                String dataStr = obj.optString("data", "");
                type = FilterCorOrgType.objectFromData(dataStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.onSuccess(type);
    }
}
