/*
 * Submits a create, update or delete of a customer and reports only the outcome to the view.
 * handleCustomerOp nests the caller's customer JSON under customer_info, beside customer_id, type
 * and op_type, and sends the string through onCustomerOp. The callback branches map to showError
 * with the message, or to onSuccess with no data.
 */
package com.talritix.assistant.contact.remote;

import com.talritix.assistant.contact.CustomerOpApi;
import com.talritix.assistant.model.api.ContactApiModel;
import com.google.gson.JsonObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

/**
 * 客户增/改/删 加载器
 */

public class CustomerUpdater implements CustomerOpApi.Callback2 {
    private final CustomerOpApi.Callback3 updateView;
    private final CustomerOpApi.Listener updateModel;

    public CustomerUpdater(CustomerOpApi.Callback3 updateView) { //C
        this.updateView = updateView;
        updateModel = new ContactApiModel(); //M
    }

    @Override
    public void handleCustomerOp(String id, JsonObject jsonObject, String customerType, String op_type) {

        // customerType and op_type go out under two separate keys, type and op_type, so swapping
        // the two arguments swaps the values sent.
        JsonObject params = new JsonObject();
        params.addProperty("customer_id", id);
        params.add("customer_info", jsonObject);
        params.addProperty("type", customerType);
        params.addProperty("op_type", op_type);

        updateModel.onCustomerOp(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                updateView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
               // Response data is ignored here; only the onSuccess signal reaches the view.
               updateView.onSuccess(); //C->V
            }
        });
    }
}
