package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgAddMonitorBean;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the listPoints fetch as a GET with no parameters that emits the body as a String.
 * DataListener receives a MsgAddMonitorBean or an MMResponse error, and CompleteCallback signals
 * the end.
 */
public interface ListPointsApi {
    interface Service {
        @GET("/api/Basic/Message/listPoints")
        Observable<String> listPoints();
    }

    interface ResultCallback {
        void requestListPoints(ResponseFailureCallback callback);
    }

    interface DataListener {
        void onSuccess(MsgAddMonitorBean msgAddMonitorBean);

        void onError(MMResponse response);
    }

    interface CompleteCallback {
        void onComplete();
    }
}
