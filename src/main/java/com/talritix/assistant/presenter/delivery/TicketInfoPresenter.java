/*
 * Loads ticket info for a set of link ids. loadTicketInfo copies the ids into a JSON array under
 * od_link_ids and sends the JSON string to CoDeliveryApiModel.ticketInfo, with itself as the
 * callback. onResponseFailed converts the data into TicketInfo for onTicketInfoLoaded. onResponse
 * passes the error message to onTicketInfoFailed.
 */
package com.talritix.assistant.presenter.delivery;

import java.util.ArrayList;

import org.json.JSONArray;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.TicketInfoApi;
import com.talritix.assistant.model.api.CoDeliveryApiModel;
import com.talritix.assistant.model.entity.agent.TicketInfo;
import com.talritix.assistant.util.RequestParams;

public class TicketInfoPresenter implements ResponseFailureCallback, TicketInfoApi.TicketInfoCallback {
    private TicketInfoApi.TicketInfoListener view;
    TicketInfoApi.TicketInfoView model;

    public TicketInfoPresenter(TicketInfoApi.TicketInfoListener listener) {
        this.view = listener;
        this.model = new CoDeliveryApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onTicketInfoFailed(response.getErrmsg());
    }

    @Override
    public void loadTicketInfo(ArrayList<String> mList) {
        RequestParams mParams = new RequestParams();
        JSONArray mJSONArray = new JSONArray();
        // A null or empty list is accepted and sends an empty array under od_link_ids. The ids "a"
        // and "b" give ["a","b"], in list order.
        if (mList != null && mList.size() > 0) {

            for (int i = 0; i < mList.size(); i++) {
                mJSONArray.put(mList.get(i));
            }
        }
        mParams.put("od_link_ids", mJSONArray);

        model.ticketInfo(mParams.toJson().toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onTicketInfoLoaded(TicketInfo.objectFromData(response.getData()));
    }


}
