package com.talritix.assistant.model.api;

import com.talritix.assistant.c.ab.Trans;
import com.talritix.assistant.c.ab.TransAccept;
import com.talritix.assistant.c.ab.TransCancel;
import com.talritix.assistant.c.ab.TransCancelAccept;
import com.talritix.assistant.c.ab.TransHandle;
import com.talritix.assistant.c.ab.TransReject;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import g.a.b.a_2;
import g.i.c_2;

/**
 * Each transfer action forwards a prebuilt param string to its own service.
 */
public class ServiceModel implements TransAccept.Response2,
        TransCancelAccept.Response2, TransCancel.Response2,
        TransHandle.Response2, Trans.Response2, TransReject.Response2 {


    @Override
    public void acceptTrans(String param, ResponseFailureCallback failureCallback) {

        // accept and handle use c_2.c(). The reject and cancel calls below use c_2.e().
        ApiClient.getInstance().createService(TransAccept.Api.class).
                requestAccept(param).
                n(ApiClient.getInstance().createJsonMapper()).
                d(c_2.c()).
                a(a_2.a()).
                b(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void handleTrans(String param, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(TransHandle.Api.class).
                requestHandle(param).
                n(ApiClient.getInstance().createJsonMapper()).
                d(c_2.c()).
                a(a_2.a()).
                b(ApiClient.getInstance().subscribeResponse(failureCallback));
    }


    @Override
    public void rejectTrans(String param, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(TransReject.Api.class).
                requestReject(param).
                n(ApiClient.getInstance().createJsonMapper()).
                d(c_2.e()).
                a(a_2.a()).
                b(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void cancelTransInner(String param, ResponseFailureCallback failureCallback) {

        // This shares TransCancel.Api with cancelTrans but calls requestCancelInner instead.
        ApiClient.getInstance().createService(TransCancel.Api.class).
                requestCancelInner(param).
                n(ApiClient.getInstance().createJsonMapper()).
                d(c_2.e()).
                a(a_2.a()).
                b(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void cancelTrans(String param, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(TransCancel.Api.class).
                requestCancel(param).
                n(ApiClient.getInstance().createJsonMapper()).
                d(c_2.e()).
                a(a_2.a()).
                b(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void cancelTransAccept(String param, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(TransCancelAccept.Api.class).
                requestCancelAccept(param).
                n(ApiClient.getInstance().createJsonMapper()).
                d(c_2.e()).
                a(a_2.a()).
                b(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void submitTrans(String param, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(Trans.Api.class).
                requestTrans(param).
                n(ApiClient.getInstance().createJsonMapper()).
                d(c_2.e()).
                a(a_2.a()).
                b(ApiClient.getInstance().subscribeResponse(failureCallback));
    }


}
