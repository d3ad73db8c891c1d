/*
 * Requests a reservation in view mode through OrderRemoteModel's edit call, sending the number
 * with a fixed type KD and view set to true. The anonymous callback hands the error message to
 * onEditMessage and the whole response to onEditResponse.
 */
package com.talritix.assistant.presenter.reservation;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reservation.EditReservation;
import com.talritix.assistant.model.api.OrderRemoteModel;
import com.talritix.assistant.util.RequestParams;

public class ReservationPrintPresenter implements EditReservation.Consumer {

    private final EditReservation.Listener view;
    private final EditReservation.Callback2 model;

    public ReservationPrintPresenter(EditReservation.Listener view) {
        this.view = view;
        this.model = new OrderRemoteModel();
    }

    @Override
    public void onEdited(String reservationNum) {
        RequestParams params = new RequestParams();
        params.put("reservation_num", reservationNum);
        params.put("type", "KD");
        // view is put as a boolean rather than a string, and only the reservation number varies
        // between calls.
        params.put("view", true);
        model.sendEdit(params.toJson().toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onEditMessage(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onEditResponse(response);
            }
        });
    }
}
