/*
 * Passes reservation list, accept, refuse and edit requests to their services. Each method hands
 * the caller's JSON string unchanged to one ApiClient-created Service2, so building the body is
 * the caller's job. The class holds no fields, so the four methods are independent and may be
 * called in any order.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.reservation.AcceptReservation;
import com.talritix.assistant.reservation.EditReservation;
import com.talritix.assistant.reservation.RefuseReservation;
import com.talritix.assistant.reservation.ReservationList;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements four Callback2 interfaces, one per method below.
 */
public class OrderRemoteModel implements AcceptReservation.Callback2, EditReservation.Callback2, ReservationList.Callback2, RefuseReservation.Callback2 {

    @Override
    public void sendList(String strJson, ResponseFailureCallback failureCallback) {
        // strJson is sent exactly as received; nothing here parses or checks it.
        ApiClient.getInstance().createService(ReservationList.Service2.class)
                .requestList(strJson)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void sendAccept(final String strJson, ResponseFailureCallback failureCallback) {
        // The accept request body also comes entirely from the caller.
        ApiClient.getInstance().createService(AcceptReservation.Service2.class)
                .requestAccept(strJson)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void sendRefuse(final String strJson, ResponseFailureCallback failureCallback) {
        // The refuse request uses RefuseReservation's Service2 in the same way.
        ApiClient.getInstance().createService(RefuseReservation.Service2.class)
                .requestRefuse(strJson)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void sendEdit(String strJson, ResponseFailureCallback failureCallback) {
        // The edit request uses EditReservation's Service2 in the same way.
        ApiClient.getInstance().createService(EditReservation.Service2.class)
                .requestEdit(strJson)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
