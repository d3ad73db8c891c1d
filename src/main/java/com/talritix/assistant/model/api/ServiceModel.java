/*
 * Sends each action on a Trans request (submit, accept, handle, reject, two kinds of cancel, and
 * cancel-accept) by forwarding one caller-built string to that action's ApiClient service. Every
 * reply passes through createJsonMapper and reaches subscribeResponse on the Android main thread.
 * The class holds no state and enforces no order between the actions; any sequencing is up to the
 * callers.
 */
package com.talritix.assistant.model.api;

import com.talritix.assistant.c.ab.Trans;
import com.talritix.assistant.c.ab.TransAccept;
import com.talritix.assistant.c.ab.TransCancel;
import com.talritix.assistant.c.ab.TransCancelAccept;
import com.talritix.assistant.c.ab.TransHandle;
import com.talritix.assistant.c.ab.TransReject;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceModel implements TransAccept.Response,
        TransCancelAccept.Response, TransCancel.Response,
        TransHandle.Response, Trans.Response, TransReject.Response {


    @Override
    public void acceptTrans(String param, ResponseFailureCallback failureCallback) {

        // accept and handle use Schedulers.newThread(). The reject and cancel calls below use Schedulers.io().
        ApiClient.getInstance().createService(TransAccept.Api.class).
                requestAccept(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Schedulers.newThread() starts a fresh thread for each subscription, while Schedulers.io()
     * reuses threads from a cached pool.
     */
    @Override
    public void handleTrans(String param, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(TransHandle.Api.class).
                requestHandle(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }


    /**
     * param is forwarded unchanged to requestReject.
     */
    @Override
    public void rejectTrans(String param, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(TransReject.Api.class).
                requestReject(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * cancelTransInner and cancelTrans share the TransCancel.Api service but call different
     * methods, requestCancelInner and requestCancel.
     */
    @Override
    public void cancelTransInner(String param, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(TransCancel.Api.class).
                requestCancelInner(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void cancelTrans(String param, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(TransCancel.Api.class).
                requestCancel(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Cancel-accept uses its own TransCancelAccept.Api, separate from the TransCancel.Api used by
     * the two cancel calls.
     */
    @Override
    public void cancelTransAccept(String param, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(TransCancelAccept.Api.class).
                requestCancelAccept(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Submitting goes through Trans.Api with param unchanged, on the IO scheduler like reject and
     * the cancels.
     */
    @Override
    public void submitTrans(String param, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(Trans.Api.class).
                requestTrans(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }


}
