/*
 * Loads one page of insurance records with a GET to /Insurance/insuranceList and reports to a
 * ListFlagCallback. The page index and size go in the parameter map handed to ApiRequest, and
 * reload() sends it. A success reply yields parsed items plus a has-more flag; server errors, bad
 * data and connection failures all end in onMessage.
 */
package com.talritix.manager.model.impl;

import assistant.common.util.gson.GsonProvider;
import com.android.volley.Request.Method;
import com.android.volley.VolleyError;
import com.talritix.manager.insurance.InsuranceApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.MMInsuranceModel;
import com.talritix.manager.network.ApiRequest;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class InsuranceListModel implements InsuranceApi.InsuranceRequest {
    @Override
    public void request(final int page, final int pageSize, final ListFlagCallback callback) {
        HashMap<String, String> optional = new HashMap<>();

        optional.put("pageIndex", String.valueOf(page));
        optional.put("pageSize", String.valueOf(pageSize));

        new ApiRequest(
            Method.GET, "/Insurance/insuranceList",
            new ApiRequest.ResponseCallback() {
                @Override
                public void onResult(String response) {
                    try {
                        JSONObject all = new JSONObject(response);

                        if (all.getInt("errno") == 0) {
                            // If "data" is absent this is null and the next statement throws,
                            // which the catch below reports as a data error.
                            JSONObject data = all.optJSONObject("data");

                            ArrayList<MMInsuranceModel> list = GsonProvider.getGson().fromJson(
                                    data.optString("list"), new TypeToken<ArrayList<MMInsuranceModel>>() {}.getType());

                            // A full page is taken to mean more may follow: with pageSize 20, 20
                            // items gives true and 13 gives false; a null list gives false.
                            callback.onItems(list, list != null && list.size() >= pageSize);
                        } else {
                            // Any errno other than 0 passes the server's errmsg on, or an empty
                            // string when it is missing.
                            callback.onMessage(all.optString("errmsg"));
                        }
                    } catch (Exception e) {
                        // This also catches exceptions thrown by the callback's own onItems, which
                        // then see a data-error message as well.
                        callback.onMessage("网络数据错误，请稍后再试");
                    }
                }
            },
            new ApiRequest.ErrorCallback() {
                @Override
                public void onError(VolleyError error) {
                    callback.onMessage("网络连接不可用，请稍后再试");
                }
            },
            optional, null).reload();
    }
}
