package com.talritix.assistant.sign;

import android.os.Bundle;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.stock.StockListResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description: OrderSearchContract
 *
 */
public interface OrderSearchContract {

    // 1.1 定义请求的接口
    interface OrderSearchApi {
        /**
         * 订单查询
         */
        @GET("/api/Table/Search/orderList")
        Observable<String> orderList(@Query("req") String reqStr, @Query("tpl") String tpl);
    }

    // 1.2 定义请求回来后的监听者
    interface OrderSearchListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseJsonObject json对象
         */
        void onResponse(StockListResponse responseJsonObject);
        /**
         * 获取返回失败的回调
         *
         * @param result json返回对象
         */
        void onError(String result);
    }

    // 1.3 定义请求的回调
    interface OrderSearchRequestCallback {
        /**
         * 请求
         */
        void search(int page_num, int page_size, Bundle bundle, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface OrderSearchCallback {
        /**
         * 查询
         */
        void search(int type, int typeIndex, Bundle bundle);

    }
}
