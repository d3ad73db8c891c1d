/*
 * Suggests logistics companies for typed keywords. suggest() takes the keywords and
 * requestSuggestion() adds a failure callback. The service sends them as the keyWords GET
 * parameter. The listener gets the raw MMResponse.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public interface LogisticsCompanySugApi {
    interface LogisticsCompanySugListener{
        void onSuccess(MMResponse response);
        void onError(MMResponse response);
    }

    interface LogisticsCompanySugService{
        /**
         * Retrofit URL-encodes the keywords as a query value, and a null value drops the
         * parameter.
         */
        @GET(value = "/client.php/LogisticsLine/logisticsCompanySug")
        Observable<String> getCompanySug(@Query(value = "keyWords") String keyWords);
    }

    interface LogisticsCompanySugRequest{
        void requestSuggestion(String keyWords,ResponseFailureCallback callback);
    }

    interface LogisticsCompanySugCallback{
        void suggest(String keyWords);
    }
}
