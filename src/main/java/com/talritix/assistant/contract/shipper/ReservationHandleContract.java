package com.talritix.assistant.contract.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Description: ReservationHandleContract
 *
 */
public interface ReservationHandleContract {

    // 1.1 定义请求的接口
    interface ReservationHandleApi {
        /**
         * 同意或拒绝
         *
         * @return json字符串
         */
        @FormUrlEncoded
        @POST("/api/Shipper/Reservation/editHandle")
        Observable<String> editHandle(@Field("data") String data, @Field("from") String from, @Field("type") String type);
    }

    // 1.2 定义请求回来后的监听者
    interface ReservationHandleListener {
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
    interface ReservationHandleRequestCallback {
        /**
         * 请求
         */
        void requestHandle(String data, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface ReservationHandleCallback {
        /**
         * 同意或拒绝回调
         */

        void loadStatus(String result);
    }
}
