/*
 * Declares a filtered, paged order-list search: views can request with or without an Android
 * Bundle of extra state, the presenter adds a status array, fetch mode and tab, and the GET sends
 * req and tpl values.
 */
package com.talritix.assistant.api.waybill;

import android.os.Bundle;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface OrderListContract {

    /**
     * Interface fields are implicitly public static final, so TYPE_1 to TYPE_4 are constants
     * shared by any implementing or referencing class.
     */
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;

    interface View2 {
        void showOrderList(int waybillType, String etcardStatus, String orderViewType, String basicInfo, int page, int rand, String businessType, String fuzzyQuery);
        void showOrderListWithBundle(int waybillType, String etcardStatus, String orderViewType, String basicInfo, int page, int pageNum, String fetchMode, String tab, Bundle bundle);
    }

    interface Callback2 {
        void onOrderListLoaded(MMResponse response);
        void onOrderListError(MMResponse response);
    }

    interface Api {
        @GET("/api/Table/Search/orderList")
        Observable<String> orderList(@Query("req") String param, @Query("tpl") String template);
    }

    interface Presenter {
        /**
         * Unlike the view calls, this takes a String array of statuses alongside the paging values
         * and the Bundle.
         */
        void getOrderList(int waybillType, String etcardStatus, String orderViewType, String basicInfo, String[] status, int page, int pageNum, String fetchMode, String tab, Bundle bundle, ResponseFailureCallback failureCallback);

    }

}
