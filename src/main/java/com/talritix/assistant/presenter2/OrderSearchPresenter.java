/*
 * Offers three organisation searches that share this presenter as their callback: a default list,
 * a search by fields, and a table suggestion search with a JSON body. Whichever request ran,
 * onResponse goes to onOrgSugFailed and onResponseFailed goes to onOrgSugLoaded with the full
 * response. As a result, the view cannot tell from the callback alone which search answered.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.truck.dispatch.OrgSugApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.google.gson.JsonObject;

public class OrderSearchPresenter implements ResponseFailureCallback, OrgSugApi.Presenter {

    private OrgSugApi.View2 view;
    OrgSugApi.View model;

    public OrderSearchPresenter(OrgSugApi.View2 view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void loadDefaultOrgs() {
        model.fetchDefaultOrgs(this);
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onOrgSugFailed(mmResponse);
    }

    @Override
    public void searchOrgs(String tab, String category, String q, String companyId) {
        model.fetchOrgs(tab, category, q, companyId, this);
    }

    @Override
    public void filterOrgs(boolean isGlab, String key_word, String tab) {
        // With tab "T", key word "x" and isGlab false, this gives
        // {"tab":"T","category":"Order","search":"x","is_table_sug":1,"slice_num":50,"need_list":1}.
        final JsonObject json = new JsonObject();
        json.addProperty("tab", tab);
        json.addProperty("category", "Order");
        json.addProperty("search", key_word);
        json.addProperty("is_table_sug", 1);
        json.addProperty("slice_num", 50);
        json.addProperty("need_list", 1);

        // is_group_all is left out entirely when isGlab is false, rather than being sent as 0.
        if (isGlab) {
            json.addProperty("is_group_all", 1);
        }

        model.searchOrgSugTable(json.toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onOrgSugLoaded(mmResponse);
    }
}
