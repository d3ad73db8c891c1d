package com.talritix.assistant.contract.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Description: EditHandleContract
 *
 */

public interface ReservationEditHandleContract {

    // 1.1 定义请求的接口
    interface ReservationEditHandleApi {
        /**
         * 运单保存
         *
         * @return json字符串
         */
        @FormUrlEncoded
        @POST("/api/Shipper/Reservation/editHandle")
        Observable<String> editHandle(@Field("data") String data, @Field("from") String from);
    }

    // 1.2 定义请求回来后的监听者
    interface ReservationEditHandleListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseJsonObject json对象
         */
        void onResponse(MMResponse responseJsonObject);

        /**
         * 获取返回失败的回调
         *
         * @param responseJsonObject json返回对象
         */
        void onResponseFailed(MMResponse responseJsonObject);
    }

    // 1.3 定义请求的回调
    interface ReservationEditHandleRequestCallback {
        /**
         * 请求
         */
        void request(String data, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface ReservationEditHandleCallback {
        /**
         * 运单保存
         */

        void loadDetail(String result);
    }
}
