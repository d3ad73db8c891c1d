/*
 * Loads a company's detail. companyDetail() takes the company id, type, audit id and line id, and
 * the request adds a failure callback. The service sends them as GET query parameters. The
 * listener reports through onDetailSuccess or onDetailError with the raw MMResponse.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public interface LineCompanyApi {
    interface LineCompanyListener{
        void onDetailSuccess(MMResponse response);
        void onDetailError(MMResponse response);
    }

    interface  CompanyDetailService{
        /**
         * The Java parameter lineId goes out under the name line_id, while the other three keep
         * their camelCase names.
         */
        @GET(value = "/client.php/LogisticsLine/companyDetail")
        Observable<String> getCompanyDetail(@Query(value = "companyId") String companyId
                , @Query(value = "type") String type
                , @Query(value = "auditId") String auditId
                , @Query(value = "line_id") String lineId);
    }

    interface CompanyDetailRequest{
        void request(String companyId,String type, String auditId,String lineId,ResponseFailureCallback callback);
    }

    interface LineCompanyCallback{
        void companyDetail(String companyId,String type,String auditId,String lineId);
    }
}
