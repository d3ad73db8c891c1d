/*
 * Loads one line's detail. detail() takes a line id, a type and an audit id, and the request adds
 * a failure callback. The service sends them as GET query parameters. The listener reports through
 * onDetailSuccess or onDetailError with the raw MMResponse.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public interface LineDetailApi {

    interface LineDetailListener{
        void onDetailSuccess(MMResponse response);
        void onDetailError(MMResponse response);
    }

    interface LineDetailRequest{
        void request(String lineId,String type,String auditId,ResponseFailureCallback callback);
    }

    /**
     * The path keeps the capitalised segment LineDetail and is sent exactly as written. A null
     * type or auditId drops that parameter.
     */
    interface LineDetailService{
        /**
         * Line detail.
         */
        @GET(value = "/client.php/LogisticsLine/LineDetail")
        Observable<String> getLineDetail(@Query(value = "lineId") String lineId
                , @Query(value = "type") String type,
                                         @Query(value = "auditId") String auditId);
    }

    interface LineDetailCallback{
        void detail(String lineId,String type,String auditId);
    }
}
