/*
 * Declares the callbacks, view and Retrofit API for a paged stock list. The view receives either a
 * parsed StockListResponse or an error string, while the API itself returns only the raw response
 * text.
 */
package com.talritix.assistant.contract.stock;

import android.os.Bundle;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.stock.StockListResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface StockContract {

    interface ResultCallback {
        void onResult(int requestCode, int resultCode, Bundle data);
    }

    interface DetailCallback {
        void onDetailResult(int page_num, int page_size, Bundle select, ResponseFailureCallback callback);
    }

    interface StockListView {

        void showStockList(StockListResponse data);

        void showError(String msg);
    }

    interface StockListApi {

        /**
         * 订单搜索
         */
        @GET("/api/Table/Search/orderList")
        Observable<String> searchOrderList(@Query("req") String params, @Query("tpl") String tpl);
    }
}
