/*
 * Asks the model for truck suggestions from a JSON body holding query and is_tr_header, plus route
 * and company_id when given. The anonymous callback passes the response to onFailed from
 * onResponse, or to onLoaded from onResponseFailed together with the isTrHeader value of that
 * call.
 */
package com.talritix.assistant.presenter2;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.truck.dispatch.TruckSugApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class RouteQueryPresenter implements TruckSugApi.FeeTypePresenter {
    TruckSugApi.View model;
    private TruckSugApi.CarStartView view;

    public RouteQueryPresenter(TruckSugApi.CarStartView view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }


    @Override
    public void searchTruck(String query, String isTrHeader, ArrayList<String> routes, String companyId) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("query", query);
        jsonObject.addProperty("is_tr_header", isTrHeader);

        // A null or empty route list leaves the route key out rather than sending an empty array;
        // route order is kept.
        if (routes != null && !routes.isEmpty()) {
            JsonArray jsonArray = new JsonArray();
            for (String route : routes) {
                jsonArray.add(route);
            }
            jsonObject.add("route", jsonArray);
        }

        if (!TextUtils.isEmpty(companyId)) {
            jsonObject.addProperty("company_id", companyId);
        }

        model.getTruckSug(jsonObject.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailed(response);
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // isTrHeader is captured per call, so each reply is tagged with the flag of its
                // own request even when several searches overlap.
                view.onLoaded(response, isTrHeader);
            }
        });
    }


}
