/*
 * Describes fetching the driver's current job as a BatchInfoList. The GET takes no parameters, so
 * Request2 and Callback2 carry no job inputs, and failures arrive as a plain String rather than an
 * MMResponse.
 */
package com.talritix.assistant.driver;

import com.talritix.assistant.model.entity.driver.BatchInfoList;

import retrofit2.http.GET;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface CurrentJobContract {

    interface Request2 {

        void submitCurrentJob(ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        void onLoaded();

    }

    interface ResultCallback {

        void onSuccess(BatchInfoList jobInfo);

        void onFailure(String msg);

    }

    interface Api {

        @GET("/api/Driver/DrBatch/currentJob")
        Observable<String> fetchCurrentJob();
    }

}
