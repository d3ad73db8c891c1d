/*
 * Loads company accounts for an account-switching view through ContactApiModel.onOrgList.
 * loadAccounts fetches the list in one fixed request and hands back the raw response JSON.
 * loadAccountsPage fetches one page, optionally filtered by a keyword, and hands back both a typed
 * item list with a has-more flag and the raw JSON. In both methods the onResponse branch sends the
 * error message to the view, and the onResponseFailed branch carries the data.
 */
package com.talritix.assistant.contact.remote;

import android.text.TextUtils;

import com.talritix.assistant.contact.SwitchAccountApi;
import com.talritix.assistant.model.api.ContactApiModel;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.assistant.model.entity.contact.SwitchAccountItem;
import com.talritix.library.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公司列表加载器
 */

public class CompanyListLoader implements SwitchAccountApi.SwitchAccountService {
    private final SwitchAccountApi.SwitchAccountCallbacks companyView;
    /**
     * Held as the concrete ContactApiModel type; onOrgList is called on it directly.
     */
    private final ContactApiModel companyModel;

    public CompanyListLoader(SwitchAccountApi.SwitchAccountCallbacks contactView) { //C
        this.companyView = contactView;
        companyModel = new ContactApiModel(); //M
    }

    @Override
    public void loadAccounts() {

        // Fixed page 1 with a page size of 2000, so entries beyond the first 2000 are not
        // requested by this method.
        JsonObject params = new JsonObject();
        params.addProperty("category", "Company");
        params.addProperty("page_num", 1);
        params.addProperty("page_size", 2000);
        JsonObject json_in = new JsonObject();
        // The query's type filter is the JSON array [4, 3, 5], in that order, nested as
        // query.type.
        JsonArray list = new JsonArray();
        list.add(4);
        list.add(3);
        list.add(5);
        json_in.add("type", list);
        params.add("query", json_in);

        companyModel.onOrgList(params.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                companyView.onSwitchError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
                // If the data string is not valid JSON, the JSONException is only printed and the
                // view receives neither a result nor an error.
                try {
                    companyView.onSwitchResult(new JSONObject(response.getData())); //C->V
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void loadAccountsPage(String keyword, final int pageNum, final int pageSize) {
        JsonObject params = new JsonObject();
        params.addProperty("category", "Company");
        params.addProperty("tab", "switch_company");
        params.addProperty("page_num", pageNum);
        params.addProperty("page_size", pageSize);

        // A null or empty keyword leaves out the query object entirely. Otherwise the same keyword
        // is set on name, company_name and telephone, joined with _logic "or".
        if (!TextUtils.isEmpty(keyword)) {
            JsonObject query = new JsonObject();
            query.addProperty("_logic", "or");
            query.addProperty("name", keyword);
            query.addProperty("company_name", keyword);
            query.addProperty("telephone", keyword);
            params.add("query", query);
        }


        companyModel.onOrgList(params.toString(), new ResponseFailureCallback() {
            // Failures here are passed to the view as a load error.
            @Override
            public void onResponse(MMResponse response) {
                companyView.showError(response.getErrmsg()); //C->V
            }

            @Override
            public void onResponseFailed(MMResponse response) {  // M->C
                // data and enum are taken out as strings and parsed by Gson. The TypeToken
                // subclass keeps the generic ArrayList<SwitchAccountItem> type that a plain class
                // literal would lose.
                JSONObject res = JsonUtil.toJsonObject(response.getData());
                Gson gson = GsonProvider.get();
                Type listType = new TypeToken<ArrayList<SwitchAccountItem>>() {
                }.getType();
                ArrayList<SwitchAccountItem> listBeans = gson.fromJson(res.optString("data"), listType);
                ContactEnum contactEnum = gson.fromJson(res.optString("enum"), ContactEnum.class);
                // The third argument tells whether another page may exist, and a full page counts
                // as more. With pageSize 20, 20 items give true and 13 items give false.
                companyView.onAccounts(listBeans,contactEnum, listBeans.size() >= pageSize ? true : false); //C->V
                // After the typed callback, the same data string is parsed again into a JSONObject
                // for onSwitchResult, so the view gets both forms in this order. A parse failure
                // here is only printed.
                try {
                    companyView.onSwitchResult(new JSONObject(response.getData())); //C->V
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

}
