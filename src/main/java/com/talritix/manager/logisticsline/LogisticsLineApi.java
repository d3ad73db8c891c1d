/*
 * Lists audit records filtered by type, date range and deal status, one page at a time.
 * auditList() takes the six values and the request adds a failure callback. The service sends them
 * as GET query parameters. LogisticsLineCallback receives the raw MMResponse for success or error.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public interface LogisticsLineApi {
    /**
     * This receives results as an MMResponse, the same shape the listener interfaces in this
     * package use.
     */
    interface LogisticsLineCallback{
        void onSuccess(MMResponse response);
        void onError(MMResponse response);
    }

    interface AuditListRequest{
        void request(String type,String startDate, String endDate, String dealStatus, int pageIndex, int pageSize,
                          ResponseFailureCallback callback);
    }

    interface AuditListService{
        /**
         * The dates are plain strings sent as given, so their format is up to the caller.
         */
        @GET(value = "/client.php/LogisticsLine/auditList")
        public Observable<String> getAuditList(@Query(value = "type") String type
                , @Query(value = "startDate") String startDate
                , @Query(value = "endDate") String endDate
                , @Query(value = "dealStatus") String dealStatus
                , @Query(value = "pageIndex") int pageIndex
                , @Query(value = "pageSize") int pageSize);
    }

    interface AuditListCallback{
        void auditList(String type,String startDate, String endDate, String dealStatus, int pageIndex, int pageSize);
    }
}
