/*
 * Submits an audit decision for one record. audit() takes an id, a deal status and a remark, and
 * requestAudit() adds a failure callback. The service sends all three as GET query parameters. The
 * listener receives the raw MMResponse.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public interface LineAuditApi {
    interface LineAuditListener {
        void onSuccess(MMResponse response);
        void onError(MMResponse response);
    }

    interface LineAuditService{
        /**
         * The remark travels in the URL, so Retrofit URL-encodes it, and a null remark leaves the
         * parameter out.
         */
        @GET(value = "/client.php/LogisticsLine/audit")
        Observable<String> postAudit(@Query(value = "id") String id
                , @Query(value = "dealStatus") String dealStatus
                , @Query(value = "dealRemark") String dealRemark);
    }

    interface LineAuditRequest{
        void requestAudit(String id, String dealStatus, String dealRemark, ResponseFailureCallback callback);
    }

    interface LineAuditCallback{
        void audit(String id,String dealStatus,String dealRemark);
    }
}
