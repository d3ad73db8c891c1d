/*
 * Forwards shipper-side requests for reservations, orders, contacts and company suggestions to
 * ApiClient services, one method per request callback interface. Every method takes one
 * caller-built string and calls its service, then maps the reply with createJsonMapper and hands
 * it to subscribeResponse. The network work runs on Schedulers.io() and delivery happens on the
 * Android main thread. No fields are kept, so the calls are independent and may be made in any
 * order.
 */
package com.talritix.assistant.model.api;

import com.talritix.assistant.contract.shipper.CompanySuggestContract;
import com.talritix.assistant.contract.shipper.ContactsContract2;
import com.talritix.assistant.contract.shipper.OrderDetailContract;
import com.talritix.assistant.contract.shipper.OrderListContract;
import com.talritix.assistant.contract.shipper.ReservationCancelContract;
import com.talritix.assistant.contract.shipper.ReservationDetailContract;
import com.talritix.assistant.contract.shipper.ReservationEditHandleContract;
import com.talritix.assistant.contract.shipper.ReservationHandleContract;
import com.talritix.assistant.contract.shipper.ReservationListContract;
import com.talritix.assistant.contract.shipper.ReservationQueryContract;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClientModel implements CompanySuggestContract.CompanySuggestRequestCallback,
        ReservationEditHandleContract.ReservationEditHandleRequestCallback,
        ReservationCancelContract.ReservationCancelRequestCallback,
        ReservationDetailContract.ReservationDetailRequestCallback,
        ReservationListContract.ReservationListRequestCallback,
        ReservationHandleContract.ReservationHandleRequestCallback,
        ReservationQueryContract.ReservationQueryRequestCallback,
        ContactsContract2.ContactsRequestCallback,
        OrderDetailContract.OrderDetailRequestCallback,
        OrderListContract.OrderListRequestCallback{

    /**
     * Calls ReservationEditHandleApi.editHandle with the query and the fixed value "client".
     * requestHandle below uses a different API, with "client" plus "modify".
     */
    @Override
    public void request(String query, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(ReservationEditHandleContract.ReservationEditHandleApi.class).
                editHandle(query, "client").
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * The id is passed unchanged to getOrderList; the caller decides which list it selects.
     */
    @Override
    public void requestOrderList(String id, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(OrderListContract.OrderListApi.class).
                getOrderList(id).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * param reaches getCompanySuggest unchanged, so any formatting of the search text must already
     * be done.
     */
    @Override
    public void requestCompanySuggest(String param,ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(CompanySuggestContract.CompanySuggestApi.class).
                getCompanySuggest(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Fetches one order's detail by passing param straight to orderDetail.
     */
    @Override
    public void requestOrderDetail(String param,ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(OrderDetailContract.OrderDetailApi.class).
                orderDetail(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * The reservation list request is whatever param holds; paging or filters, if any, are already
     * inside it.
     */
    @Override
    public void requestReservationList(String param, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(ReservationListContract.ReservationListApi.class).
                getReservationList(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Reservation detail is fetched through the API's edit call, with param passed unchanged.
     */
    @Override
    public void requestDetail(String param, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(ReservationDetailContract.ReservationDetailApi.class).
                edit(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));

    }

    /**
     * Sends the id to queryOrder, using the same mapper and subscriber pattern as every other call
     * here.
     */
    @Override
    public void requestQuery(String id, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(ReservationQueryContract.ReservationQueryApi.class).
                queryOrder(id).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * The contacts lookup takes a single id string and forwards it unchanged.
     */
    @Override
    public void requestContacts(String id, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(ContactsContract2.ContactsApi.class).
                getContacts(id).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Cancels a reservation with a caller-built param, which is sent unchanged to the cancel
     * endpoint.
     */
    @Override
    public void requestCancel(String param, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(ReservationCancelContract.ReservationCancelApi.class).
                cancel(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * The fixed values "client" and "modify" follow the id, so this call differs from
     * request(String) by endpoint and by the extra "modify" argument.
     */
    @Override
    public void requestHandle(String id, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(ReservationHandleContract.ReservationHandleApi.class).
                editHandle(id, "client", "modify").
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
