/*
 * Fetches manager suggestions in three query shapes and gives them to the view as a map keyed by
 * id. onCleared, onSelected and onSelectedFull each build their own parameters and send them
 * through ManagerModel with this presenter as the callback, so all three share one result path.
 * onResponseFailed parses the payload, and onResponse passes the raw response to view.onEmpty.
 */
package com.talritix.assistant.presenter.sug;

import android.util.Log;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.c.aa.UserSuggest;
import com.talritix.assistant.model.api.ManagerModel;
import com.talritix.assistant.model.entity.sug.ManagerInformation;
import com.talritix.assistant.util.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ManagerSuggestPresenter implements ResponseFailureCallback, UserSuggest.Selection {

    private UserSuggest.Result view;
    private UserSuggest.Response model;

    public ManagerSuggestPresenter(UserSuggest.Result view) {
        this.view = view;
        this.model = new ManagerModel();
    }

    @Override
    public void onCleared() {
        RequestParams params = new RequestParams();
        // Default list: 50 rows from the co tab of the Order category, with no search term.
        params.put("is_table_sug", 1).put("slice_num", 50).put("tab", "co").put("category", "Order");

        model.onResponse(params.build(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onEmpty(response);
    }

    @Override
    public void onSelected(String tab, String term) {
        RequestParams params = new RequestParams();
        // Typed searches ask for 10 rows from the given tab, against the 50 of the cleared list.
        params.put("is_table_sug", 1).put("slice_num", 10).put("tab", tab).put("category", "Order").put("search", term);

        model.onResponse(params.build(), this);
    }

    @Override
    public void onSelectedFull(String companyId, String type, String search) {
        RequestParams params = new RequestParams();
        // Sends company id, type and search only, without is_table_sug, slice_num or category.
        params.put("company_id", companyId).put("type", type).put("search", search);

        model.onResponse(params.build(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {

        String data = response.getData();
        JSONArray result;
        // Keyed by info.id, so a later entry with the same id replaces an earlier one. HashMap
        // iteration does not keep the server's order.
        Map<String, ManagerInformation> map = new HashMap<>();
        try {
            result = new JSONArray(data);
            for (int i = 0; i < result.length(); i++) {
                String temp = result.optString(i);
                // The inner try logs and skips one bad entry, including one that parses to null,
                // while the rest still load.
                try {
                    ManagerInformation info = GsonProvider.get().fromJson(temp, ManagerInformation.class);
                    map.put(info.id, info);
                } catch (Exception e) {
                    Log.e("TAG", e.toString());
                }
            }
        } catch (JSONException e) {
            Log.e("TAG", e.toString());
        }
        // Also reached when the outer parse fails, and the view then gets an empty map.
        view.onLoaded(map);
    }
}
