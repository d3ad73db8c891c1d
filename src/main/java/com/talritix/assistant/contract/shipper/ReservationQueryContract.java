package com.talritix.assistant.contract.shipper;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.shipper.ShipperWaybillListInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description: ReservationQueryContract
 *
 */
public interface ReservationQueryContract {
    // 1.1 定义请求的接口
    interface ReservationQueryApi {
        /**
         * 按订单号查询
         *
         * @return json字符串
         */
        @GET("/api/Shipper/Reservation/queryOrder")
        Observable<String> queryOrder(@Query("req") String reqStr);
    }


    // 1.2 定义请求回来后的监听者
    interface ReservationQueryListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseObject json对象
         */
        void onResponse(ShipperWaybillListInfo responseObject);

        /**
         * 获取返回失败的回调
         *
         * @param result json返回对象
         */
        void onError(String result);
    }

    // 1.3 定义请求的回调
    interface ReservationQueryRequestCallback {
        /**
         * 请求
         */
        void requestQuery(String json, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface ReservationQueryCallback {
        /**
         * 列表加载
         */
        void searchWaybills(String query, String queryType, int pageNum, int pageSize);
    }


}
