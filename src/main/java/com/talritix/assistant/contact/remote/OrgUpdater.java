/*
 * Submits an organisation operation and reports only the outcome. handleOrgOp nests the caller's
 * JSON under org_info, with type and op_type, and sends the string through onOrgOp. The callback
 * branches map to showError with the response message, or to onSuccess with no data.
 */
package com.talritix.assistant.contact.remote;

import com.talritix.assistant.contact.OrgOpApi;
import com.talritix.assistant.model.api.ContactApiModel;
import com.google.gson.JsonObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

/**
 * 员工信息/权限 加载器
 */

public class OrgUpdater implements OrgOpApi.Callback2 {
    private final OrgOpApi.OrgOpCallbacks orgView;
    private final OrgOpApi.Listener orgModel;

    public OrgUpdater(OrgOpApi.OrgOpCallbacks orgView) { //C
        this.orgView = orgView;
        orgModel = new ContactApiModel(); //M
    }

    @Override
    public void handleOrgOp(String id, JsonObject jsonObject, String orgPriv, String op_type) {

        // Body holds org_info, the caller's JSON nested as an object, type taken from orgPriv, and
        // op_type.
        JsonObject params = new JsonObject();
        params.add("org_info", jsonObject);
        params.addProperty("type", orgPriv);
        params.addProperty("op_type", op_type);

        orgModel.onOrgOp(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                orgView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
               orgView.onSuccess(); //C->V
            }
        });
    }
}
