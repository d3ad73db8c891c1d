/*
 * Turns a consignor search into a request and hands the parsed result list to the view. onSelected
 * sends type and query parameters through ConsignorModel with this presenter as the callback.
 * onResponseFailed parses the response data into ConsignorBean objects, while onResponse only
 * shows the error message.
 */
package com.talritix.assistant.presenter.sug;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.aa.MemberSuggest;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.ConsignorBean;
import com.talritix.assistant.util.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ConsignorSuggestPresenter implements ResponseFailureCallback, MemberSuggest.Selection {

    private MemberSuggest.Result view;
    private MemberSuggest.Response model;

    public ConsignorSuggestPresenter(MemberSuggest.Result view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onMessage(response.getErrmsg());
    }

    @Override
    public void onSelected(String param, String queryKey) {
        RequestParams params = new RequestParams();
        params.put("type", param).put("query", queryKey);

        // Passing this as the callback means the outcome arrives on one of the two overrides
        // below, not as a return value.
        model.onResponse(params.build(), this);

    }

    @Override
    public void onResponseFailed(MMResponse response) {
        String data = response.getData();
        // If the data does not parse as a JSON array, the list stays empty and the view still
        // receives it through onLoaded.
        ArrayList<ConsignorBean> array = new ArrayList<>();
        ConsignorBean bean;
        try {
            JSONArray arr = new JSONArray(data);
            for (int i = 0; i < arr.length(); i++) {
                // optString returns each element as text, so ConsignorBean parses every entry on
                // its own.
                bean = ConsignorBean.objectFromData(arr.optString(i));
                array.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.onLoaded(array);
    }
}
