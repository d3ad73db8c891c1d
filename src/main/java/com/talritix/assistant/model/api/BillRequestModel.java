/*
 * Fetches the e-bill customer data (the top customer, the customer list and a bill query) for
 * callers of the three Request2 contracts and delivers each parsed reply to a
 * ResponseFailureCallback. Each method takes a params string and calls one Api interface obtained
 * from ApiClient. It then maps the reply with ApiClient's JSON mapper and subscribes with
 * ApiClient's callback subscriber. The class holds no state.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.ebill.CustomerListContract;
import com.talritix.assistant.ebill.QueryBillContract;
import com.talritix.assistant.ebill.TopCustomerContract;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillRequestModel implements CustomerListContract.Request2,
        TopCustomerContract.Request2, QueryBillContract.Request2 {

    @Override
    public void submitTopCustomer(String mParams, ResponseFailureCallback callback) {
        // observeOn comes before subscribeOn here, but the threads are unchanged by that order:
        // subscribeOn still starts the request on an io thread, and the callback still runs on the
        // main thread.
        ApiClient.getInstance().createService(TopCustomerContract.Api.class)
                .fetchTopCustomer(mParams)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submitCustomerList(String mParams, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(CustomerListContract.Api.class)
                .fetchCustomerList(mParams)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submitQueryBill(String mParams, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(QueryBillContract.Api.class)
                .fetchQueryBill(mParams)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }
}
