/*
 * Loads pay transaction history: onLoad sends four strings to the model with this presenter as the
 * ResponseFailureCallback, and the two callback methods turn the response into either an error
 * message or a list of PayTransWaybillInfo for the view.
 */
package com.talritix.manager.presenter.account;

import com.talritix.manager.account.callback.PayTransHistoryCallbacks;
import com.talritix.manager.model.entity.pay.PayTransWaybillInfo;
import com.talritix.manager.model.impl.AccountModelImpl;

import java.util.ArrayList;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.log.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayTransHistoryPresenter implements ResponseFailureCallback, PayTransHistoryCallbacks.Loader {

    private PayTransHistoryCallbacks.Listener view;
    private PayTransHistoryCallbacks.Callback model;

    public PayTransHistoryPresenter(PayTransHistoryCallbacks.Listener payTransHistoryCallback) {
        this.view = payTransHistoryCallback;
        model = new AccountModelImpl();
    }


    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onError(mmResponse.getErrmsg());
    }

    @Override
    public void onLoad(String payType, String customerId, String transId, String contractMoney) {
        model.onResponse(payType, customerId, transId, contractMoney, this);
    }

    /**
     * Builds the list from the response data's "list" array, one PayTransWaybillInfo per element
     * parsed from that element's string form; data holding a two-element list gives the view two
     * items.
     */
    @Override
    public void onResponseFailed(MMResponse mmResponse) {

        ArrayList<PayTransWaybillInfo> infoArrayList = new ArrayList<>();

        try {

            JSONObject object = new JSONObject(mmResponse.getData());
            // A missing key or a value that is not an array leaves the list empty rather than
            // failing.
            if (object.has("list")) {
                JSONArray array = object.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        PayTransWaybillInfo model = new PayTransWaybillInfo();
                        model.fromJSON(array.optString(i));
                        infoArrayList.add(model);
                    }
                }
            }

        } catch (JSONException e) {
            // A JSONException, for example when the data is not a JSON object, is only logged;
            // onHistory is still called below, so the view receives a list either way.
            Logger.e("PayTransHistoryPresenterImpl", e.toString());
        }

        view.onHistory(infoArrayList);
    }
}
