/*
 * Edits a line for a company. edit() takes company and line strings, and the request adds a
 * failure callback. The service sends both as GET query parameters. On success the result callback
 * receives a company and a line; otherwise it receives an error message.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface LineEditApi {
    interface EditLineRequest{
        void request(String company, String line, ResponseFailureCallback callback);
    }

    interface EditLineCallback{
        void edit(String company, String line);
    }

    interface EditLineResultCallback{
        void onSuccess(String company, String line);
        void onError(String msg);
    }

    interface EditLineService{
        @GET(value = "/client.php/LogisticsLine/editLine")
        Observable<String> editLine(@Query(value = "company") String company
                , @Query(value = "line") String line);
    }
}
