/*
 * Sends a company-suggestion search, made of a search term and a city, through ClientModel and
 * passes the unparsed MMResponse to the suggestion view. As the callback, this presenter routes
 * onResponseFailed to view.onResponse and onResponse to view.onResponseFailed.
 */
package com.talritix.assistant.presenter.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contract.shipper.CompanySuggestContract;
import com.talritix.assistant.model.api.ClientModel;
import com.google.gson.JsonObject;

public class ShipperSearchPresenter implements ResponseFailureCallback, CompanySuggestContract.CompanySuggestCallback {

    CompanySuggestContract.CompanySuggestRequestCallback model;
    private CompanySuggestContract.CompanySuggestListener view;

    public ShipperSearchPresenter(CompanySuggestContract.CompanySuggestListener view) {
        this.view = view;
        model = new ClientModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onResponseFailed(response);
    }

    @Override
    public void searchCity(String search, String city) {
        JsonObject searchCity = new JsonObject();
        // Both keys are always written, so search "abc" with city "x" sends
        // {"search":"abc","city":"x"}, with no skipping of empty values.
        searchCity.addProperty("search",search);
        searchCity.addProperty("city",city);
        model.requestCompanySuggest(searchCity.toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onResponse(response);
    }
}
