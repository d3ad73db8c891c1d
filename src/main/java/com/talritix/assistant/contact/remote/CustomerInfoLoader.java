/*
 * Fetches one customer's details for a view. handleCustomerInfo sends customer_id, op_type and tab
 * as a JSON string to ContactApiModel.onCustomerInfo. The onResponse branch forwards the error
 * message to showError. The onResponseFailed branch parses customer_info and enum from the
 * response data and passes both to onCustomerLoaded.
 */
package com.talritix.assistant.contact.remote;

import com.talritix.assistant.contact.CustomerApi;
import com.talritix.assistant.model.api.ContactApiModel;
import com.talritix.assistant.model.entity.contact.ContactCustomer;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.library.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import org.json.JSONObject;

/**
 * 客户信息加载器
 */

public class CustomerInfoLoader implements CustomerApi.Callback2 {
    private final CustomerApi.Callback customerView;
    private final CustomerApi.Listener customerModel;

    public CustomerInfoLoader(CustomerApi.Callback customerView) { //C
        this.customerView = customerView;
        customerModel = new ContactApiModel(); //M
    }

    /**
     * Argument order is (customerId, tab, type). The third argument is the one sent as op_type,
     * and the second is sent as tab.
     */
    @Override
    public void handleCustomerInfo(String customerId,String tab, String type) {

        JsonObject params = new JsonObject();
        params.addProperty("customer_id", customerId);
        params.addProperty("op_type", type);
        params.addProperty("tab", tab);

        customerModel.onCustomerInfo(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                customerView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
                JSONObject res = JsonUtil.toJsonObject(response.getData());
                Gson gson = GsonProvider.get();
                // Both values are pulled out as strings with optString and then parsed by Gson
                // into ContactCustomer and ContactEnum.
                ContactCustomer consignObj = gson.fromJson(res.optString("customer_info"), ContactCustomer.class);
                ContactEnum contactOptions = gson.fromJson(res.optString("enum"), ContactEnum.class);

               customerView.onCustomerLoaded (consignObj,contactOptions); //C->V
            }
        });
    }
}
