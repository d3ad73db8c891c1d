/*
 * Searches carriers by key and company, then parses each carrier with its delivery points and
 * payment modes into a map keyed by id for the view. onSelected sends the request through
 * VehicleRemoteModel with this presenter as the callback. onResponseFailed receives the payload,
 * and onResponse forwards to view.onCarriersEmpty.
 */
package com.talritix.assistant.presenter.sug;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.c.aa.CarrierSuggest;
import com.talritix.assistant.model.api.VehicleRemoteModel;
import com.talritix.assistant.model.entity.sug.TransCarrierInfo;
import com.talritix.assistant.util.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class TransCarrierSuggestPresenter implements ResponseFailureCallback, CarrierSuggest.Selection {
    private CarrierSuggest.Result view;
    private CarrierSuggest.Response model;

    public TransCarrierSuggestPresenter(CarrierSuggest.Result view) {
        this.view = view;
        this.model = new VehicleRemoteModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onCarriersEmpty(response);
    }

    @Override
    public void onSelected(String searchKey, String companyId) {
        RequestParams params = new RequestParams();
        params.put("search", searchKey).put("company_id", companyId);

        model.onResponse(params.build(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        String data = response.getData();
        JSONArray result;
        // Same id means the later carrier replaces the earlier one, and map order is not the
        // server's order.
        Map<String, TransCarrierInfo> map = new HashMap<>();
        try {
            result = new JSONArray(data);
            for (int i = 0; i < result.length(); i++) {
                String temp = result.optString(i);
                try {
                    TransCarrierInfo info = GsonProvider.get().fromJson(temp, TransCarrierInfo.class);
                    // 送货点
                    try {
                        // arrivalInfo holds a JSON array as a string. When it is missing or
                        // malformed, the carrier is still kept but gains no delivery points from
                        // this step.
                        JSONArray arr = new JSONArray(info.arrivalInfo);
                        for (int x = 0; x < arr.length(); x++) {
                            info.arrivalInfos.add(TransCarrierInfo.ArrivalInfosBean.objectFromData(arr.optString(x)));
                        }
                    } catch (Exception e) {
                        // 搞不起来就算了
                    }
                    // 支付方式
                    JSONArray arr = new JSONArray(info.payMode);
                    for (int x = 0; x < arr.length(); x++) {
                        // Each payment mode is kept in its string form.
                        info.payments.add(arr.optString(x));
                    }
                    // Only reached once payMode parsed. A malformed payMode throws to the catch
                    // below, so that carrier is left out of the map while the others still load.
                    map.put(info.id, info);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When the payload is not a JSON array, the view gets an empty map.
        view.onCarriersLoaded(map);
    }
}
