/*
 * Runs a company search for a CompanySuggest screen. onDone wraps the keyword in a JSON object
 * with one keyword field and passes its string form to the model's onResponse. The callback's
 * onResponse shows the response's error message. onResponseFailed parses the response data as a
 * list of CompanyModel and hands it to view.onLoaded.
 */
package com.talritix.assistant.account.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.c.ac.CompanySuggest;
import com.talritix.assistant.model.api.AccountRemoteModel;
import com.talritix.assistant.model.entity.user.CompanyModel;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CompanySearchPresenter implements CompanySuggest.Callback {

    private final CompanySuggest.Response model;
    private final CompanySuggest.Result view;

    public CompanySearchPresenter(CompanySuggest.Result view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onDone(String keyword) {

        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("keyword", keyword);

        model.onResponse(requestBody.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onMessage(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // The anonymous TypeToken subclass keeps the generic type ArrayList<CompanyModel>
                // at runtime. fromJson needs that type to build CompanyModel elements rather than
                // generic maps.
                view.onLoaded(GsonProvider.getGson().fromJson(mmResponse.getData(),
                        new TypeToken<ArrayList<CompanyModel>>(){}.getType()));
            }
        });
    }
}
