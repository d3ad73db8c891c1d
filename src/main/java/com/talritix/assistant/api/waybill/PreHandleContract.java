/*
 * Declares the coPreHandle request: the view passes a page value, the presenter sends a req string
 * as a GET query parameter, and success returns PreWaybillSuccess while failure returns a message.
 */
package com.talritix.assistant.api.waybill;

import com.talritix.assistant.model.entity.waybill.PreWaybillSuccess;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface PreHandleContract {

    interface View2 {
        void showPreHandle(String page);
    }

    interface Callback2 {
        void onPreHandleSucceeded(PreWaybillSuccess preWaybillSuccess);
        void onPreHandleError(String error);
    }

    interface Api {
        @GET("/api/Order/Order/coPreHandle")
        Observable<String> coPreHandle(@Query("req") String param);
    }

    interface Presenter {
        void coPreHandle(String req, ResponseFailureCallback failureCallback);
    }

}
