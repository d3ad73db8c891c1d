/*
 * Fetches one internal staff member's details for a view. handleOrgInfo sends user_id, op_type and
 * a fixed type of Staff to ContactApiModel.onOrgInfo. The onResponse branch forwards the error
 * message to showError. The onResponseFailed branch parses org_info and enum_info from the data
 * into ContactOrg and ContactEnum and passes both to onOrgLoaded.
 */
package com.talritix.assistant.contact.remote;

import com.talritix.assistant.contact.OrgApi;
import com.talritix.assistant.model.api.ContactApiModel;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.assistant.model.entity.contact.ContactOrg;
import com.talritix.library.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import org.json.JSONObject;

/**
 * 内部员工信息加载器
 */

public class StaffOrgLoader implements OrgApi.Callback2 {
    private final OrgApi.ContactDetailView staffOrgView;
    private final OrgApi.Listener staffOrgModel;

    public StaffOrgLoader(OrgApi.ContactDetailView staffOrgView) { //C
        this.staffOrgView = staffOrgView;
        staffOrgModel = new ContactApiModel(); //M
    }

    @Override
    public void handleOrgInfo(String userId, String type) {

        JsonObject params = new JsonObject();
        params.addProperty("user_id", userId);
        params.addProperty("op_type", type);
        // type is always "Staff" here, so a caller cannot request another kind through this
        // loader.
        params.addProperty("type", "Staff");

        staffOrgModel.onOrgInfo(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                staffOrgView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
                JSONObject res = JsonUtil.toJsonObject(response.getData());
                Gson gson = GsonProvider.get();
                ContactOrg contactOrg = gson.fromJson(res.optString("org_info"), ContactOrg.class);
                // The option enums are read from enum_info, unlike the enum key used by the
                // carrier, customer and driver info loaders.
                ContactEnum contactOptions = gson.fromJson(res.optString("enum_info"), ContactEnum.class);
                staffOrgView.onOrgLoaded (contactOrg,contactOptions); //C->V
            }
        });
    }
}
