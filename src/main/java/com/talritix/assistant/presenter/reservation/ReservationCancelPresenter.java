/*
 * Refuses a single reservation with a reason. The reservation number is wrapped in a one-element
 * JSON array and sent with the reason through OrderRemoteModel. An anonymous callback sends the
 * reply's error message to onRefuseMessage, or the whole response to onRefuseResponse.
 */
package com.talritix.assistant.presenter.reservation;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reservation.RefuseReservation;
import com.talritix.assistant.model.api.OrderRemoteModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;

public class ReservationCancelPresenter implements RefuseReservation.Consumer {

    private final RefuseReservation.Listener view;
    private final RefuseReservation.Callback2 model;

    public ReservationCancelPresenter(RefuseReservation.Listener view) {
        this.view = view;
        this.model = new OrderRemoteModel();
    }

    @Override
    public void onRefused(String reservationNum, String reason) {
        // reservation_num is sent as an array even for one reservation, so number R1 goes as
        // ["R1"].
        JSONArray array = new JSONArray();
        array.put(reservationNum);

        RequestParams params = new RequestParams();
        params.put("reservation_num", array);
        params.put("reason", reason);

        model.sendRefuse(params.toJson().toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onRefuseMessage(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onRefuseResponse(response);
            }
        });
    }
}
