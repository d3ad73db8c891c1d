/*
 * Checks whether a ticket can be paid out through CoDeliveryApiModel. check sends the code under
 * ticket_id. onResponseFailed converts the data into CoDeliveryPaidSettleCheckInfo for
 * onCheckSuccess. onResponse builds the failure text for onCheckFailed from the per-waybill
 * details in the response data.
 */
package com.talritix.assistant.presenter.delivery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.PaidSettleCheckApi;
import com.talritix.assistant.model.api.CoDeliveryApiModel;
import com.talritix.assistant.model.entity.agent.CoDeliveryPaidSettleCheckInfo;
import com.talritix.assistant.util.RequestParams;

public class CoDeliveryPaidSettlePresenter implements ResponseFailureCallback, PaidSettleCheckApi.CheckCallback {
    private PaidSettleCheckApi.CheckListener view;
    PaidSettleCheckApi.CheckView model;

    public CoDeliveryPaidSettlePresenter(PaidSettleCheckApi.CheckListener listener) {
        this.view = listener;
        this.model = new CoDeliveryApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {

        // list the waybills rejected by the server, falling back to the plain error message
        StringBuilder sb = new StringBuilder();

        try {
            JSONObject json = new JSONObject(response.getData());
            // optJSONArray returns null when the key is missing or is not an array, which is why
            // both blocks test for null.
            JSONArray jsonArr = json.optJSONArray("failed_detail");
            // The heading is added only when failed_detail has entries, so an empty
            // array falls back to errmsg.
            if (jsonArr != null && jsonArr.length() > 0) {
                sb.append("以下运单不可发放：\n");
            }

            // This has the same condition as the heading, so the lines are written only when the
            // heading was.
            if (jsonArr != null && jsonArr.length() >0) {
                for (int i = 0; i < jsonArr.length(); i++) {

                    JSONObject mJSONObject = jsonArr.getJSONObject(i);

                    // Each entry gives one line "number,msg". Two entries with numbers A1 and A2
                    // give the heading followed by "A1,msg" and "A2,msg" lines.
                    sb.append(mJSONObject.optString("number"));
                    sb.append(",");
                    sb.append(mJSONObject.optString("msg"));
                    sb.append("\n");
                }
            }

        } catch (JSONException e) {
            // Data that is not JSON is only logged. Any text already appended is kept, and if the
            // builder is still empty the errmsg is used.
            e.printStackTrace();
        }

        // A non-empty builder means failed_detail had entries.
        if (sb.length() > 0) {
            view.onCheckFailed(sb.toString());
        } else {
            view.onCheckFailed(response.getErrmsg());
        }
    }

    @Override
    public void check(String code) {
        RequestParams mParams = new RequestParams();
        mParams.put("ticket_id", code);

        model.paidSettleCheck(mParams.toJson().toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onCheckSuccess(CoDeliveryPaidSettleCheckInfo.objectFromData(response.getData()));
    }


}
