/*
 * Accepts a single reservation through OrderRemoteModel, sending its number as a one-element JSON
 * array under reservation_num. The anonymous callback passes the reply's error message to
 * onAcceptMessage and the full response to onAcceptResponse, which leaves the view to read the
 * result.
 */
package com.talritix.assistant.presenter.reservation;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reservation.AcceptReservation;
import com.talritix.assistant.model.api.OrderRemoteModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;

public class ReservationDetailPresenter implements AcceptReservation.Consumer {

    private final AcceptReservation.Listener view;
    private final AcceptReservation.Callback2 model;

    public ReservationDetailPresenter(AcceptReservation.Listener view) {
        this.view = view;
        this.model = new OrderRemoteModel();
    }

    @Override
    public void onAccepted(String reservationNum) {
        JSONArray array = new JSONArray();
        // Even one number goes as an array, so input N is sent as ["N"], and the body carries no
        // other field.
        array.put(reservationNum);
        RequestParams params = new RequestParams();
        params.put("reservation_num", array);

        model.sendAccept(params.toJson().toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onAcceptMessage(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onAcceptResponse(response);
            }
        });
    }
}
