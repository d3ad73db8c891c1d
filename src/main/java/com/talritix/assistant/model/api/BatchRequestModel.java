/*
 * Sends the finance requests for bills, settlement and employee accounts to the server and hands
 * each parsed reply to a caller-supplied ResponseFailureCallback. Every method follows one
 * pattern: it asks the shared ApiClient instance for a service proxy of one RequestApi interface,
 * calls a single endpoint with the caller's params string, runs the reply through the mapper that
 * ApiClient.createJsonMapper supplies, and subscribes with the subscriber that
 * ApiClient.subscribeResponse builds around the callback. The class holds no fields, so calls are
 * independent and can overlap. Each method returns as soon as the chain is subscribed, and the
 * result arrives later on the Android main thread; the returned Subscription is not kept, so
 * nothing here cancels a request once it has started.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.BillPayInfoApi;
import com.talritix.assistant.finance.BillRejectApi;
import com.talritix.assistant.finance.BillReviewApi;
import com.talritix.assistant.finance.BillSettleApi;
import com.talritix.assistant.finance.EmployeeAcBillApi;
import com.talritix.assistant.finance.EmployeeAcBillDetailApi;
import com.talritix.assistant.finance.EmployeeAcDetailApi;
import com.talritix.assistant.finance.EmployeeAccountApi;
import com.talritix.assistant.finance.EmployeeAccountListApi;
import com.talritix.assistant.finance.EmployeeAccountTotalApi;
import com.talritix.assistant.finance.SettleListApi;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BatchRequestModel implements
        BillRejectApi.CallbackHandler,
        BillPayInfoApi.CallbackHandler,
        BillReviewApi.CallbackHandler,
        BillSettleApi.CallbackHandler,
        EmployeeAccountApi.CallbackHandler,
        EmployeeAccountTotalApi.CallbackHandler,
        EmployeeAcBillApi.CallbackHandler,
        EmployeeAcDetailApi.CallbackHandler,
        EmployeeAccountListApi.CallbackHandler,
        SettleListApi.CallbackHandler,
        EmployeeAcBillDetailApi.CallbackHandler{

    @Override
    public void handleEmployeeAccountList(String params, ResponseFailureCallback callback) {
        // subscribeOn(Schedulers.io()) decides where the subscription, and so the request, starts,
        // wherever it sits in the chain; observeOn(mainThread) then moves the mapped value and any
        // error to the main thread before the callback subscriber sees them. Only this method and
        // handleSettleList pass the fixed string "app" after params.
        ApiClient.getInstance().createService(EmployeeAccountListApi.RequestApi.class)
                .requestEmployeeAccountList(params, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleEmployeeAcBillDetail(String params, ResponseFailureCallback callback) {
        // params is forwarded as given: this class neither builds nor checks it, so an empty or
        // null string goes to the service proxy unchanged.
        ApiClient.getInstance().createService(EmployeeAcBillDetailApi.RequestApi.class)
                .requestEmployeeAcBillDetail(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * handleSettle uses BillSettleApi and its requestBillSettle, not the SettleListApi interface
     * that handleSettleList uses.
     */
    @Override
    public void handleSettle(String params, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(BillSettleApi.RequestApi.class)
                .requestBillSettle(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleBillPayInfo(String params, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(BillPayInfoApi.RequestApi.class)
                .requestBillPayInfo(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * The outcome of the request, success or failure, reaches the caller only through the
     * subscriber built from callback; this method itself returns before the request completes.
     */
    @Override
    public void handleReject(String params, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(BillRejectApi.RequestApi.class)
                .requestBillReject(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleReview(String params, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(BillReviewApi.RequestApi.class)
                .requestBillReview(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * handleEmployeeAcBill, handleEmployeeAccount, handleEmployeeAccountTotal and
     * handleEmployeeAcDetail each go through a separate RequestApi interface, so changing one of
     * these endpoints does not affect the others.
     */
    @Override
    public void handleEmployeeAcBill(String params, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(EmployeeAcBillApi.RequestApi.class)
                .requestEmployeeAcBill(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleEmployeeAccount(String params, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(EmployeeAccountApi.RequestApi.class)
                .requestEmployeeAccount(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleSettleList(String params, ResponseFailureCallback callback) {
        // Like handleEmployeeAccountList, this request takes params plus the fixed string "app";
        // the other nine methods pass params alone.
        ApiClient.getInstance().createService(SettleListApi.RequestApi.class)
                .requestSettleList(params, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * The chain here is identical to the others apart from the interface and method called; a new
     * handler can copy it, keeping subscribeOn(io) so the call stays off the main thread and
     * observeOn(mainThread) so the callback runs on it.
     */
    @Override
    public void handleEmployeeAccountTotal(String params, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(EmployeeAccountTotalApi.RequestApi.class)
                .requestEmployeeAccountTotal(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleEmployeeAcDetail(String params, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(EmployeeAcDetailApi.RequestApi.class)
                .requestEmployeeAcDetail(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }
}
