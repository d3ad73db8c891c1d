package com.talritix.assistant.contract.shipper;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.shipper.ShipperOrderDetailInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * interface ReservationDetailContract
 *
 */
public interface ReservationDetailContract {

    // 1.1 定义请求的接口
    interface ReservationDetailApi {
        /**
         * 委托详情
         *
         * @return json字符串
         */
        @GET("/api/Shipper/Reservation/edit")
        Observable<String> edit(@Query("reservation_id") String reservationId);
    }

    // 1.2 定义请求回来后的监听者
    interface ReservationDetailListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseObject json对象
         */
        void onResponse(ShipperOrderDetailInfo responseObject);

        /**
         * 获取返回失败的回调
         *
         * @param result json返回对象
         */
        void onError(String result);
    }

    // 1.3 定义请求的回调
    interface ReservationDetailRequestCallback {
        /**
         * 请求
         */
        void requestDetail(String reservationId, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface ReservationDetailCallback {
    	/**
         * 失败回调
         */
        void loadOrderDetail(String result);
    }
}
