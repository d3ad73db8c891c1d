/*
 * Submits a create, update or delete of a driver and reports only the outcome. handleDriverOp
 * nests the caller's driver JSON under driver_info, with driver_com_id and op_type, and sends the
 * string through onDriverOp. The callback branches map to showError with the response message, or
 * to onSuccess with no data.
 */
package com.talritix.assistant.contact.remote;

import com.talritix.assistant.contact.DriverOpApi;
import com.talritix.assistant.model.api.ContactApiModel;
import com.google.gson.JsonObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

/**
 * 司机增/改/删 加载器
 */

public class DriverUpdater implements DriverOpApi.Callback2 {
    private final DriverOpApi.DriverOpCallbacks updateView;
    private final DriverOpApi.Listener updateModel;

    public DriverUpdater(DriverOpApi.DriverOpCallbacks updateView) { //C
        this.updateView = updateView;
        updateModel = new ContactApiModel(); //M
    }

    @Override
    public void handleDriverOp(String driverComId, JsonObject jsonObject, String type) {

        // Body keys are driver_com_id, driver_info holding the caller's JSON as a nested object,
        // and op_type.
        JsonObject params = new JsonObject();
        params.addProperty("driver_com_id", driverComId);
        params.add("driver_info", jsonObject);
        params.addProperty("op_type", type);

        updateModel.onDriverOp(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                updateView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
                // No response data is read; the view gets only the onSuccess signal.
                updateView.onSuccess(); //C->V
            }
        });
    }
}
