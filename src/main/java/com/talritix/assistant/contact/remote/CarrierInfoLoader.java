/*
 * Fetches one carrier's details for a view. handleCarrierInfo puts the carrier id and operation
 * type into a JSON string, passes it to a ContactApiModel, and sends the model's callback on to
 * the view. The onResponse branch only forwards the response's error message to showError. The
 * onResponseFailed branch parses the response data and delivers the carrier and its option enums
 * through onCarrierLoaded.
 */
package com.talritix.assistant.contact.remote;

import com.talritix.assistant.contact.CarrierApi;
import com.talritix.assistant.model.api.ContactApiModel;
import com.talritix.assistant.model.entity.contact.ContactCarrier;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.library.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import org.json.JSONObject;

/**
 * 承运方信息加载器
 */

public class CarrierInfoLoader implements CarrierApi.Callback2 {
    /**
     * Receives either an error message or the loaded carrier. It is supplied by the caller and,
     * being final, stays the same for the loader's life.
     */
    private final CarrierApi.Callback carrierView;
    private final CarrierApi.Listener carrierModel;

    public CarrierInfoLoader(CarrierApi.Callback carrierView) { //C
        this.carrierView = carrierView;
        // Each loader instance creates its own model object here in the constructor.
        carrierModel = new ContactApiModel(); //M
    }

    @Override
    public void handleCarrierInfo(String carrierId, String type) {

        // Request body is {"carrier_id": carrierId, "op_type": type}, sent to the model as a
        // string rather than as a JsonObject.
        JsonObject params = new JsonObject();
        params.addProperty("carrier_id", carrierId);
        params.addProperty("op_type", type);

        carrierModel.onCarrierInfo(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                carrierView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
                // carrier_info and enum are pulled out as strings with optString, then parsed a
                // second time by Gson into typed objects.
                JSONObject res = JsonUtil.toJsonObject(response.getData());
                Gson gson = GsonProvider.get();
                ContactCarrier contactCarrier = gson.fromJson(res.optString("carrier_info"), ContactCarrier.class);
                ContactEnum contactOptions = gson.fromJson(res.optString("enum"), ContactEnum.class);

               carrierView.onCarrierLoaded (contactCarrier,contactOptions); //C->V
            }
        });
    }
}
