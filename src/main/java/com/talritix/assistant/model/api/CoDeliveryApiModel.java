/*
 * Implements the co-delivery request interfaces by running every call through one RxJava chain:
 * ask ApiClient for the Retrofit service, issue the call with req, map the raw body with
 * ApiClient's JSON mapper, and subscribe with ApiClient's subscriber built from the failure
 * callback. The request and the mapping run on an io thread, and results are observed on the
 * Android main thread. The model holds no fields, so calls may overlap; each method returns at
 * once and the outcome arrives later.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.AddCoDeliveryTicketApi;
import com.talritix.assistant.finance.codelivery.ModifyCdFeeBatchApi;
import com.talritix.assistant.finance.codelivery.PaidCheckApi;
import com.talritix.assistant.finance.codelivery.PaidSettleApi;
import com.talritix.assistant.finance.codelivery.PaidSettleCheckApi;
import com.talritix.assistant.finance.codelivery.PayeeSugApi;
import com.talritix.assistant.finance.codelivery.TicketDetailApi;
import com.talritix.assistant.finance.codelivery.TicketInfoApi;
import com.talritix.assistant.finance.codelivery.TicketListApi;
import com.talritix.assistant.finance.codelivery.TicketPrintApi;
import com.talritix.assistant.finance.codelivery.WaybillListApi;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Collected-payment (co-delivery) requests: tickets, their waybills, payees, checks, settlement,
 * fee changes and printing. Each sends the prepared request as given and hands the response to
 * the given callback.
 */
public class CoDeliveryApiModel implements PayeeSugApi.PayeeView, PaidCheckApi.PaidCheckView, ModifyCdFeeBatchApi.ModifyView, PaidSettleCheckApi.CheckView, PaidSettleApi.SettleView, TicketListApi.ListView2, TicketPrintApi.PrintView, WaybillListApi.WaybillView, TicketDetailApi.DetailView, TicketInfoApi.TicketInfoView, AddCoDeliveryTicketApi.AddView {

    /**
     * The order of operators matters: subscribeOn places the network call and the flatMap mapping
     * on an io thread wherever it appears, while observeOn after flatMap moves only the mapped
     * result and any error onto the main thread.
     */
    @Override
    public void payeeSug(String req, ResponseFailureCallback responseFailureCallback) {
        // Nothing is sent until subscribe runs, because Retrofit starts the HTTP call only when
        // its Observable is subscribed.
        ApiClient.getInstance().createService(PayeeSugApi.PayeeRequest.class)
                .payeeSug(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }

    /**
     * Same chain as payeeSug; req is passed on unchanged, so building and validating it is up to
     * the caller.
     */
    @Override
    public void paidCheck(String req, ResponseFailureCallback responseFailureCallback) {
        ApiClient.getInstance().createService(PaidCheckApi.PaidCheckRequest.class)
                .ticketPaidCheck(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }

    /**
     * Same chain; errors from the request or the mapper travel down the chain to the subscriber
     * made from the failure callback, on the main thread.
     */
    @Override
    public void modifyCdFeeBatch(String req, ResponseFailureCallback responseFailureCallback) {
        ApiClient.getInstance().createService(ModifyCdFeeBatchApi.ModifyRequest.class)
                .modifyCdFeeBatch(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }

    /**
     * Same chain; because the model keeps no state, a second call before the first finishes sends
     * a second request and both results arrive independently.
     */
    @Override
    public void paidSettleCheck(String req, ResponseFailureCallback responseFailureCallback) {
        ApiClient.getInstance().createService(PaidSettleCheckApi.CheckRequest.class)
                .ticketPaidSettleCheck(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }

    /**
     * Same chain as the check request above, aimed at PaidSettleApi.SettleRequest instead; req is
     * forwarded as given.
     */
    @Override
    public void paidSettle(String req, ResponseFailureCallback responseFailureCallback) {
        ApiClient.getInstance().createService(PaidSettleApi.SettleRequest.class)
                .ticketPaidSettle(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }

    /**
     * Unlike most calls here, this one passes a fixed second argument "app" along with req to
     * coDyTicketList.
     */
    @Override
    public void ticketList(String req, ResponseFailureCallback responseFailureCallback) {
        ApiClient.getInstance().createService(TicketListApi.ListRequest.class)
                .coDyTicketList(req, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }

    /**
     * Same chain; the mapped response reaches the subscriber on the main thread, so handling code
     * there can update views directly.
     */
    @Override
    public void ticketPrint(String req, ResponseFailureCallback responseFailureCallback) {
        ApiClient.getInstance().createService(TicketPrintApi.PrintRequest.class)
                .ticketPrint(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }

    /**
     * Also passes a fixed second argument, here "app_olist", along with req to orderList.
     */
    @Override
    public void waybillList(String req, ResponseFailureCallback responseFailureCallback) {
        ApiClient.getInstance().createService(WaybillListApi.WaybillRequest.class)
                .orderList(req, "app_olist")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }

    /**
     * Same chain; the service interface is fetched from ApiClient on every call rather than stored
     * in a field.
     */
    @Override
    public void ticketDetail(String req, ResponseFailureCallback responseFailureCallback) {
        ApiClient.getInstance().createService(TicketDetailApi.DetailRequest.class)
                .getTicketDetail(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }

    /**
     * Same chain, using TicketInfoApi.TicketInfoRequest; the method returns before any network
     * work starts on the io thread.
     */
    @Override
    public void ticketInfo(String req, ResponseFailureCallback responseFailureCallback) {
        ApiClient.getInstance().createService(TicketInfoApi.TicketInfoRequest.class)
                .getCoDyTicketInfo(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }

    /**
     * Same chain; as with the others, the callback only hears back after the io thread has
     * finished both the request and the JSON mapping.
     */
    @Override
    public void addTicket(String req, ResponseFailureCallback responseFailureCallback) {
        ApiClient.getInstance().createService(AddCoDeliveryTicketApi.AddRequest.class)
                .addCoDyTicket(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(responseFailureCallback));
    }
}
