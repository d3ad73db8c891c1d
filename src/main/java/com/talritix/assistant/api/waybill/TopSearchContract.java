/*
 * Declares a top search: the view passes multi-dimension and vehicle search switches, an order
 * type, prior filters and paging, the presenter sends a req string, and the GET adds a tpl value;
 * outcomes return the MMResponse.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface TopSearchContract {

    interface View2 {
        void showTopSearch(boolean mulit_dim_search, boolean vehicleSearch, String orderType, List<String> lastFilter, int pageNum, int pageSize);
    }

    interface Callback2 {
        void onTopSearchLoaded(MMResponse response);
        void onTopSearchError(MMResponse response);
    }

    interface Api {
        @GET("/api/Table/Search/topSearch")
        Observable<String> getTopSearch(@Query("req") String param, @Query("tpl") String template);
    }

    interface Presenter {
        void getTopSearch(String req, ResponseFailureCallback failureCallback);
    }

}
