/*
 * Deletes a company by id. delete() starts the call and requestDelete() adds a failure callback.
 * The service sends the id as the company_id GET parameter. The result callback reports bare
 * success or an error message.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface LineCompanyDeleteApi {
    interface DeleteCompanyRequest{
        void requestDelete(String companyId, ResponseFailureCallback callback);
    }

    interface DeleteCompanyCallback{
        void delete(String companyId);
    }

    interface DeleteCompanyResultCallback{
        void onSuccess();
        void onError(String msg);
    }

    interface DeleteCompanyService{
        @GET(value = "/client.php/LogisticsLine/deleteCompany")
        Observable<String> deleteCompany(@Query(value = "company_id") String companyId);
    }
}
