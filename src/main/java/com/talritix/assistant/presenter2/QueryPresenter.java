/*
 * Asks the model for driver suggestions: the query text always goes into the JSON body, company_id
 * only when it is non-empty, and the anonymous callback hands the whole response to
 * onDriverSugFailed from onResponse or to onDriverSugLoaded from onResponseFailed.
 */
package com.talritix.assistant.presenter2;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.truck.dispatch.DriverSugApi;
import com.google.gson.JsonObject;

public class QueryPresenter implements DriverSugApi.Callback {
    DriverSugApi.View model;
    private DriverSugApi.BatchView view;

    public QueryPresenter(DriverSugApi.BatchView view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }


    @Override
    public void searchDriver(String query, String companyId) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("query", query);
        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves
        // company_id out of the request entirely.
        if (!TextUtils.isEmpty(companyId)) {
            jsonObject.addProperty("company_id", companyId);
        }

        model.getDriverSug(jsonObject.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onDriverSugFailed(response);
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onDriverSugLoaded(response);
            }
        });
    }


}
