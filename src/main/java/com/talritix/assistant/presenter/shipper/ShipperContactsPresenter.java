/*
 * Builds contact-search JSON requests for the shared ClientModel and turns its callbacks into
 * calls on the contacts view. Both load methods serialize a small JsonObject to a string and pass
 * this presenter as the callback, so every reply comes back through onResponse or onResponseFailed
 * here. The onResponseFailed path parses the payload into a list of ShipperContactsInfo for
 * view.onResponse. The onResponse path forwards only the error message to view.onFailure.
 */
package com.talritix.assistant.presenter.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contract.shipper.ContactsContract2;
import com.talritix.assistant.model.api.ClientModel;
import com.talritix.assistant.model.entity.shipper.ShipperContactsInfo;
import com.google.gson.JsonObject;

public class ShipperContactsPresenter implements ResponseFailureCallback, ContactsContract2.ContactsCallback {

    ContactsContract2.ContactsRequestCallback model;
    private ContactsContract2.ContactsListener view;

    public ShipperContactsPresenter(ContactsContract2.ContactsListener view) {
        this.view = view;
        model = new ClientModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response.getErrmsg());
    }

    @Override
    public void loadContacts(String type) {
        JsonObject searchContacts = new JsonObject();
        searchContacts.addProperty("type",type);
        model.requestContacts(searchContacts.toString(), this);
    }

    @Override
    public void loadContactsByBind(String type, String isBind) {
        JsonObject searchBindContacts = new JsonObject();
        searchBindContacts.addProperty("type",type);
        // is_bind is added alongside type, so type "a" with isBind "b" sends
        // {"type":"a","is_bind":"b"}, while loadContacts sends only the type key.
        searchBindContacts.addProperty("is_bind",isBind);
        model.requestContacts(searchBindContacts.toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onResponse(ShipperContactsInfo.arrayShipperContactsInfoFromData(response.getData()));
    }
}
