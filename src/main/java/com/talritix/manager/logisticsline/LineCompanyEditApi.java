/*
 * Saves a company's line data as a single string. edit() takes the string and the request adds a
 * failure callback. The service POSTs it as a form field. The result callback returns a success or
 * error message.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface LineCompanyEditApi {
    interface EditCompanyLineRequest{
        void requestEditCompanyLine(String company, ResponseFailureCallback callback);
    }

    interface EditCompanyLineCallback{
        void edit(String company);
    }

    interface EditCompanyLineResultCallback{
        void onSuccess(String msg);
        void onError(String msg);
    }

    interface EditCompanyLineService{
        @POST(value = "/client.php/LogisticsLine/editCompanyLine")
        @FormUrlEncoded
        Observable<String> editCompanyLine(@Field(value = "company") String company);
    }
}
