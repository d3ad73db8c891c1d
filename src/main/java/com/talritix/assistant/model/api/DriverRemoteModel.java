/*
 * Runs the driver's network calls, all built the same way: a service is created for that
 * contract's Api interface, one endpoint is called with the arguments as given, the reply goes
 * through the client's JSON mapper, the work runs on the IO scheduler, and the result reaches the
 * subscriber built from the failure callback on the Android main thread. Each method returns
 * before the reply arrives. The methods share no state and need no order between them, and request
 * strings pass through unchanged, so building them is the caller's job.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.driver.CurrentJobContract;
import com.talritix.assistant.driver.DeliBatchContract;
import com.talritix.assistant.driver.DeliDetailContract;
import com.talritix.assistant.driver.DeliOrderContract;
import com.talritix.assistant.driver.HistoryJobContract;
import com.talritix.assistant.driver.PickupBatchContract;
import com.talritix.assistant.driver.PickupDetailContract;
import com.talritix.assistant.driver.PickupOrderContract;
import com.talritix.assistant.driver.SignOrderContract;
import com.talritix.assistant.driver.TrDetailContract;
import com.talritix.assistant.driver.TraceTypeContract;
import com.talritix.assistant.driver.UnsignOrderContract;
import com.talritix.assistant.driver.UploadPoiContract;
import com.talritix.assistant.driver.UploadTraceContract;

import java.util.Map;

import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The driver's requests: current and past jobs, pickup and delivery batches and orders, signing,
 * and uploading positions and trace photos. Each sends the prepared request as given and hands
 * the response to the given callback.
 */
public class DriverRemoteModel implements CurrentJobContract.Request2, DeliBatchContract.Request2, DeliDetailContract.Request2, DeliOrderContract.Request2, HistoryJobContract.Request2, PickupBatchContract.Request2, PickupDetailContract.Request2, PickupOrderContract.Request2, SignOrderContract.Request2, TrDetailContract.Request2, TraceTypeContract.Request2, UnsignOrderContract.Request2, UploadPoiContract.Request2, UploadTraceContract.Request2 {

    /**
     * Takes no request text: the current job is fetched with an empty argument list, so only the
     * callback differs between calls.
     */
    @Override
    public void submitCurrentJob(ResponseFailureCallback failureCallback) {
        // subscribeOn(Schedulers.io()) keeps the network call and the JSON mapping off the main
        // thread, where Android forbids network access; observeOn(mainThread) then moves delivery
        // back so the callback can update views.
        ApiClient.getInstance().createService(CurrentJobContract.Api.class)
                .fetchCurrentJob()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Posts a delivery batch; raw is neither checked nor altered here, so any validation has to
     * happen before the call.
     */
    @Override
    public void submitDeliBatch(String raw, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(DeliBatchContract.Api.class)
                .postDeliBatch(raw)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void submitDeliDetail(String raw, ResponseFailureCallback failureCallback) {
        // The mapper is applied with flatMap, so it yields a new Observable for each reply, and an
        // error it emits reaches the same subscriber as a network error would.
        ApiClient.getInstance().createService(DeliDetailContract.Api.class)
                .fetchDeliDetail(raw)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Posts one delivery order; the chain matches every other method, so a change to threading or
     * mapping has to be repeated in each of them.
     */
    @Override
    public void submitDeliOrder(String raw, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(DeliOrderContract.Api.class)
                .postDeliOrder(raw)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * All query details travel inside raw; the method adds no parameters of its own.
     */
    @Override
    public void submitHistoryJob(String raw, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(HistoryJobContract.Api.class)
                .postHistoryJob(raw)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Posts a pickup batch; it mirrors submitDeliBatch, with the pickup contract's Api interface
     * in place of the delivery one.
     */
    @Override
    public void submitPickupBatch(String raw, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(PickupBatchContract.Api.class)
                .postPickupBatch(raw)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Fetches one pickup's detail through the pickup detail contract, forwarding raw untouched.
     */
    @Override
    public void submitPickupDetail(String raw, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(PickupDetailContract.Api.class)
                .fetchPickupDetail(raw)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Posts a pickup order; ApiClient is asked for a service object on every call, as in each
     * method here.
     */
    @Override
    public void submitPickupOrder(String raw, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(PickupOrderContract.Api.class)
                .postPickupOrder(raw)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Posts a signing request; success is known only once the callback receives the mapped reply,
     * not when this method returns.
     */
    @Override
    public void submitSignOrder(String raw, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(SignOrderContract.Api.class)
                .postSignOrder(raw)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Fetches the TrDetail record for raw through TrDetailContract's Api with the same chain.
     */
    @Override
    public void submitTrDetail(String raw, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(TrDetailContract.Api.class)
                .fetchTrDetail(raw)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Like submitCurrentJob, this takes no request text; the trace types come back through the
     * callback like any other reply.
     */
    @Override
    public void submitTraceType(ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(TraceTypeContract.Api.class)
                .fetchTraceType()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Posts an unsign request built by the caller; the result arrives later on the main thread, so
     * the caller must not treat the order as unsigned when this returns.
     */
    @Override
    public void submitUnsignOrder(String raw, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(UnsignOrderContract.Api.class)
                .postUnsignOrder(raw)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Uploads a position given as raw text; nothing is batched or retried in this method.
     */
    @Override
    public void submitUploadPoi(String raw, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(UploadPoiContract.Api.class)
                .uploadPoi(raw)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Sends raw together with the parts in mapBody, each an OkHttp RequestBody under its key; the
     * map is passed through as is, so the caller builds every part before calling.
     */
    @Override
    public void submitUploadTrace(String raw, Map<String, RequestBody> mapBody, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(UploadTraceContract.Api.class)
                .uploadTrace(raw, mapBody)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
