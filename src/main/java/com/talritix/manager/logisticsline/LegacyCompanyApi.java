/*
 * Edits a company through a GET call. edit() takes the company string and the request adds a
 * failure callback. The service sends the string as the company query parameter. The listener gets
 * the raw MMResponse.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

@Deprecated
public interface LegacyCompanyApi {
    interface LegacyCompanyRequest {
        void requestEditCompany(String company, ResponseFailureCallback callback);
    }


    interface LegacyCompanyListener {
        void onSuccess(MMResponse response);

        void onError(MMResponse response);
    }

    interface LegacyCompanyCallback {
        void edit(String company);
    }

    interface LegacyCompanyService {
        @GET(value = "/client.php/LogisticsLine/editCompany")
        Observable<String> editCompany(@Query(value = "company") String company);
    }
}
