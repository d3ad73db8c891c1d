/*
 * Fetches one driver's details for a view. handleDriverInfo sends the driver id and operation type
 * as a JSON string to ContactApiModel.onDriverInfo. The onResponse branch forwards the error
 * message to showError. The onResponseFailed branch parses driver_info and enum from the data into
 * ContactDriver and ContactEnum and passes both to onDriverLoaded.
 */
package com.talritix.assistant.contact.remote;

import com.talritix.assistant.contact.DriverApi;
import com.talritix.assistant.model.api.ContactApiModel;
import com.talritix.assistant.model.entity.contact.ContactDriver;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.library.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import org.json.JSONObject;

/**
 * 司机信息加载器
 */

public class DriverInfoLoader implements DriverApi.Callback2 {
    private final DriverApi.Callback driverView;
    private final DriverApi.Listener driverModel;

    public DriverInfoLoader(DriverApi.Callback driverView) { //C
        this.driverView = driverView;
        driverModel = new ContactApiModel(); //M
    }

    @Override
    public void handleDriverInfo(String driver_com_id, String type) {

        JsonObject params = new JsonObject();
        // The id is sent under dr_com_id, while DriverUpdater sends its id under driver_com_id, so
        // the key name depends on the request.
        params.addProperty("dr_com_id", driver_com_id);
        params.addProperty("op_type", type);

        driverModel.onDriverInfo(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                driverView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
                JSONObject res = JsonUtil.toJsonObject(response.getData());
                Gson gson = GsonProvider.get();
                // driver_info and enum are read as strings and parsed by Gson into their typed
                // objects.
                ContactDriver contactDriver = gson.fromJson(res.optString("driver_info"), ContactDriver.class);
                ContactEnum contactOptions = gson.fromJson(res.optString("enum"), ContactEnum.class);

               driverView.onDriverLoaded (contactDriver,contactOptions); //C->V
            }
        });
    }
}
