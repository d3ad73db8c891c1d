/*
 * Requests the pick table for a list of tags through the model, with this presenter as the
 * callback. onResponse gives the view only the error text through onPickTableFailed.
 * onResponseFailed hands over the full response through onPickTableLoaded, leaving parsing to the
 * view.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.truck.dispatch.PickTableApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;

import java.util.ArrayList;

public class TagPresenter implements ResponseFailureCallback, PickTableApi.Presenter {

    private final PickTableApi.View2 view;
    private final PickTableApi.View model;

    public TagPresenter(PickTableApi.View2 view) {
        this.view = view;
        model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onPickTableFailed(mmResponse.getErrmsg());
    }

    @Override
    public void loadPickTable(ArrayList<String> tag) {
        model.submit(tag,this);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onPickTableLoaded(mmResponse);
    }
}
