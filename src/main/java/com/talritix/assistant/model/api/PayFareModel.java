/*
 * Sends freight payment requests, all built the same way: a service is made for the contract's Api
 * interface, one endpoint is called, the reply runs through the client's JSON mapper, and the work
 * runs on the IO scheduler while the result reaches the subscriber made from the failure callback
 * on the Android main thread. Every method returns at once and none keeps state, so a caller that
 * needs one reply before making the next request must wait for the first callback.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.payment.BranchInfoContract;
import com.talritix.assistant.api.payment.CheckPayFareByLoanContract;
import com.talritix.assistant.api.payment.CheckPayFareContract;
import com.talritix.assistant.api.payment.OpTruckContract;
import com.talritix.assistant.api.payment.PayFareBatchContract;
import com.talritix.assistant.api.payment.PayFareHistoryContract;
import com.talritix.assistant.api.payment.PayModeContract;
import com.talritix.assistant.api.payment.PayTypeContract;
import com.talritix.assistant.api.payment.PayVehicleFareContract;
import com.talritix.assistant.api.payment.ReceiverListContract;
import com.talritix.assistant.api.payment.TradeDetailContract;
import com.talritix.assistant.api.payment.TruckInfoContract;
import com.talritix.assistant.api.payment.TruckListContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Freight payment requests: trucks, payees and bank branches, pay modes, checks before paying,
 * the payment itself and its history. Each sends the prepared request as given (lists of trucks
 * with the "app" template) and hands the response to the given callback.
 */
public class PayFareModel implements BranchInfoContract.Presenter, CheckPayFareByLoanContract.Presenter, CheckPayFareContract.Presenter, OpTruckContract.Presenter, PayFareBatchContract.Presenter, PayFareHistoryContract.Presenter, PayModeContract.Presenter, PayTypeContract.Presenter, PayVehicleFareContract.Presenter, ReceiverListContract.Presenter, TradeDetailContract.Presenter, TruckInfoContract.Presenter, TruckListContract.Presenter {

    /**
     * Looks up bank branch details with req passed unchanged; the result is known only once the
     * callback runs.
     */
    @Override
    public void getBranchInfo(String req, ResponseFailureCallback failureCallback) {
        // flatMap applies the client's mapper to each raw reply, so a mapping error reaches the
        // same subscriber as a network error.
        ApiClient.getInstance().createService(BranchInfoContract.Api.class)
                .getBranchInfo(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Unlike checkPayFare, this sends no request text, so the check cannot depend on any input
     * from the caller.
     */
    @Override
    public void checkPayFareByLoan(ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(CheckPayFareByLoanContract.Api.class)
                .checkPayFareByLoan()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Runs the check on req; its outcome arrives only through the callback, so code that pays
     * after the check must start from that callback, not from the return of this method.
     */
    @Override
    public void checkPayFare(String req, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(CheckPayFareContract.Api.class)
                .checkPayFare(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Sends the truck operation described by param; which operation it is lies in that string, not
     * in this method.
     */
    @Override
    public void opTruck(String param, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(OpTruckContract.Api.class)
                .opTruck(param)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Fetches the batch list for req; each call starts a fresh request, so two quick calls produce
     * two replies in whatever order the network returns them.
     */
    @Override
    public void payFareBatchList(String req, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(PayFareBatchContract.Api.class)
                .payFareBatchList(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Any filtering has to be inside req, since the method takes nothing else.
     */
    @Override
    public void payFareHistory(String req, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(PayFareHistoryContract.Api.class)
                .payFareHistory(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Takes no input, so the pay mode list is requested the same way on each call.
     */
    @Override
    public void getPayModeList(ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(PayModeContract.Api.class)
                .getPayModeList()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Like getPayModeList, this takes no input; pay types are requested with an empty argument
     * list.
     */
    @Override
    public void getPayTypeList(ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(PayTypeContract.Api.class)
                .getPayTypeList()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * path and jsonParams are both handed to queryPayFare as given; neither is checked or encoded
     * here.
     */
    @Override
    public void queryPayFare(String path, String jsonParams, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(PayVehicleFareContract.Api.class)
                .queryPayFare(path, jsonParams)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Fetches the payee list for req through the shared chain.
     */
    @Override
    public void getReceiverList(String req, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(ReceiverListContract.Api.class)
                .getReceiverList(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Fetches one trade's detail for req; the callback is the only place the result appears.
     */
    @Override
    public void getTradeDetail(String req, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(TradeDetailContract.Api.class)
                .getTradeDetail(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * The second argument is fixed to "app" here, the same value getTruckList sends, so the two
     * should be kept in step.
     */
    @Override
    public void getTruckInfo(String req, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(TruckInfoContract.Api.class)
                .getTruckInfo(req, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Lists trucks for req with the same fixed "app" argument as getTruckInfo.
     */
    @Override
    public void getTruckList(String req, ResponseFailureCallback failureCallback) {
        // subscribeOn(io) keeps the call and the mapping off the main thread, where Android does
        // not allow network access; observeOn(mainThread) brings the result back so the callback
        // can touch views.
        ApiClient.getInstance().createService(TruckListContract.Api.class)
                .getTruckList(req, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
