/*
 * Sends a create, update or delete request for a carrier and reports only the outcome.
 * handleCarrierOp nests the caller's carrier JSON under carrier_info, next to the id and op_type,
 * and passes the string to the model. The callback branches map to showError with the response
 * message, or to a bare onSuccess with no data.
 */
package com.talritix.assistant.contact.remote;

import com.talritix.assistant.contact.CarrierOpApi;
import com.talritix.assistant.model.api.ContactApiModel;
import com.google.gson.JsonObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

/**
 * 承运方增/改/删 加载器
 */

public class CarrierUpdater implements CarrierOpApi.Callback2 {
    private final CarrierOpApi.CarrierOpCallbacks updateView;
    private final CarrierOpApi.Listener updateModel;

    public CarrierUpdater(CarrierOpApi.CarrierOpCallbacks updateView) { //C
        this.updateView = updateView;
        updateModel = new ContactApiModel(); //M
    }

    @Override
    public void handleCarrierOp(String id, JsonObject jsonObject, String op_type) {

        // The caller's JsonObject is attached as a nested object, so its fields are sent under
        // carrier_info, not at the top level of the body.
        JsonObject params = new JsonObject();
        params.addProperty("carrier_id", id);
        params.add("carrier_info", jsonObject);
        params.addProperty("op_type", op_type);

        updateModel.onCarrierOp(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                updateView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
               // No response data is read on this branch; the view gets only the onSuccess signal.
               updateView.onSuccess(); //C->V
            }
        });
    }
}
