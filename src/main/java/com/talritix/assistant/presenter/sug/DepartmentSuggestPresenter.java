/*
 * Looks up departments by a search term. The term goes under search, the type is passed separately
 * to DepartmentModel, and a per-call anonymous callback maps the outcome onto the view. A payload
 * goes through Gson into a list of DepartmentInfo. The other outcome only triggers view.onEmpty
 * and drops the response.
 */
package com.talritix.assistant.presenter.sug;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.c.aa.DepartmentSuggest;
import com.talritix.assistant.model.api.DepartmentModel;
import com.talritix.assistant.model.entity.department.DepartmentInfo;
import com.talritix.assistant.util.RequestParams;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DepartmentSuggestPresenter implements DepartmentSuggest.Selection {

    DepartmentSuggest.Result view;
    DepartmentSuggest.Response model;

    public DepartmentSuggestPresenter(DepartmentSuggest.Result view) {
        this.view = view;
        this.model = new DepartmentModel();
    }

    @Override
    public void onSelected(String type, String term) {
        RequestParams params = new RequestParams();
        params.put("search", term);

        // The callback is built on each call and captures the view field, so each search has its
        // own handler.
        model.onResponse(type, params.build(), new ResponseFailureCallback() {

            @Override
            public void onResponse(MMResponse response) {
                view.onEmpty();
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // The TypeToken keeps the generic element type, so Gson builds DepartmentInfo
                // objects rather than plain maps. Gson returns null for a null payload, and that
                // null reaches onLoaded.
                List<DepartmentInfo> result = GsonProvider.get().fromJson(response.getData(), new TypeToken<ArrayList<DepartmentInfo>>() {
                }.getType());
                view.onLoaded(result);
            }
        });
    }

}
