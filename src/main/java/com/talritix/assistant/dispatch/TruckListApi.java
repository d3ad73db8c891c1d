/*
 * Declares paged truck list loading. The sender takes a page index, a page size and a search key,
 * and reports through a ListCallback instead of a ResponseFailureCallback. The service GETs with
 * "req" and "tpl" query values, and results arrive as a CarInfoModel list with a hasNext flag.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ListCallback;

import com.talritix.assistant.model.entity.pda.CarInfoModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface TruckListApi {

    interface Callback2 {
        void sendTruckList(int currentPage, int pageSize, String searchKey, ListCallback callback);
    }

    interface Service2 {
        @GET("/api/Table/Search/truckList")
        Observable<String> requestTruckList(@Query("req") String truckKey, @Query("tpl") String orderListTpl);
    }

    interface Consumer {
        void onTruckListRequested(int currentIndex, int pageSize, String orderName);
    }

    interface Listener {
        void onTruckListMessage(String imagePath);

        void onTruckListLoaded(ArrayList<CarInfoModel> truckNo, boolean hasNext);
    }
}
