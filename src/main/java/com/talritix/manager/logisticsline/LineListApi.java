/*
 * Lists a company's lines page by page. list() takes the company id, line type, page index and
 * page size, and the request adds a failure callback. The service sends them as GET query
 * parameters. The listener gets the raw MMResponse.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public interface LineListApi {
    interface LineListListener{
        void onSuccess(MMResponse response);
        void onError(MMResponse response);
    }

    interface LineListRequest{
        void request(String companyId,String lineType, int pageIndex, int pageSize, ResponseFailureCallback callback);
    }

    /**
     * The paging values are ints and are always sent. companyId and lineType are left off the URL
     * when they are null.
     */
    interface LineListService{
        /**
         * Line list.
         */
        @GET(value = "/client.php/LogisticsLine/LineList")
        Observable<String> getLineList(@Query(value = "companyId") String companyId
                , @Query(value = "lineType") String lineType
                , @Query(value = "pageIndex") int pageIndex
                , @Query(value = "pageSize") int pageSize);
    }

    interface LineListCallback{
        void list(String companyId,String lineType, int pageIndex, int pageSize);
    }
}
