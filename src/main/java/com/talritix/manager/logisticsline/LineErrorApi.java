/*
 * Reports an error found in a line or company listing. report() takes a type, line id, company id,
 * error type and remark, and the request adds a failure callback. The service sends all five
 * values as GET query parameters. The listener gets the raw MMResponse.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public interface LineErrorApi {
    interface LineErrorListener{
        void onSuccess(MMResponse response);
        void onError(MMResponse response);
    }

    interface LineErrorRequest{
        void request(String type, String lineId, String companyId, String errorType
                , String remark, ResponseFailureCallback callback);
    }

    interface LineErrorService{
        /**
         * The feedback goes out as a GET with the remark in the query string. Any null value drops
         * its parameter from the URL.
         */
        @GET(value = "/client.php/LogisticsLine/errorFeedback")
        Observable<String> postErrorFeedback(@Query(value = "type") String type
                , @Query(value = "lineId") String lineId
                , @Query(value = "companyId") String companyId
                , @Query(value = "errorType") String errorType
                , @Query(value = "remark") String remark);
    }

    interface LineErrorCallback{
        void report(String type,String lineId,String companyId,String errorType,String remark);
    }
}
