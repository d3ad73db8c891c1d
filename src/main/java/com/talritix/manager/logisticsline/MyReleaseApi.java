/*
 * Lists released entries page by page. list() takes a page index and size, and the request adds a
 * failure callback. The service sends both as GET query parameters. The listener gets the raw
 * MMResponse.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public interface MyReleaseApi {
    interface MyReleaseRequest{
        void request(int pageIndex, int pageSize, ResponseFailureCallback callback);
    }

    interface MyReleaseListener{
        void onSuccess(MMResponse response);
        void onError(MMResponse response);
    }

    interface MyReleaseService{
        /**
         * Both values are ints, so they are always present in the URL.
         */
        @GET(value = "/client.php/LogisticsLine/myRelease")
        Observable<String> getMyRelease(@Query(value = "pageIndex") int pageIndex
                , @Query(value = "pageSize") int pageSize);
    }

    interface MyReleaseCallback{
        void list(int pageIndex, int pageSize);
    }
}
