package com.talritix.assistant.contract.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description: ReservationCancelContract
 *
 */
public interface ReservationCancelContract {

    // 1.1 定义请求的接口
    interface ReservationCancelApi {
        /**
         * 取消委托
         *
         * @return json字符串
         */
        @GET("/api/Reservation/Reservation/cancel")
        Observable<String> cancel(@Query("req") String reqStr);
    }

    // 1.2 定义请求回来后的监听者
    interface ReservationCancelListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseJsonObject json对象
         */
        void onRequestSuccess(MMResponse responseJsonObject);

        /**
         * 获取返回失败的回调
         *
         * @param responseJsonObject json返回对象
         */
        void onRequestFailed(MMResponse responseJsonObject);
    }

    // 1.3 定义请求的回调
    interface ReservationCancelRequestCallback {
        /**
         * 请求
         */
        void requestCancel(String json, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface ReservationCancelCallback {
        /**
         * 失败回调
         */

        void loadByReservationId(String reservationId);
    }

}
