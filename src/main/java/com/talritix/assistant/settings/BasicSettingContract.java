package com.talritix.assistant.settings;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description: BasicSettingContract
 *
 */
public interface BasicSettingContract {

    // 1.1 定义请求的接口
    interface BasicSettingApi {
        /**
         * 获取设置
         *
         * @return json字符串
         */
        @GET("/api/Basic/Setting/getSetting")
        Observable<String> getSetting(@Query("req") String reqStr, @Query("raw") String rawStr);
    }

    // 1.2 定义请求回来后的监听者
    interface BasicSettingListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseObject json对象
         */
        void onResponse(MMResponse responseObject);

        /**
         * 获取返回失败的回调
         *
         * @param responseObject json返回对象
         */
        void onResponseFailed(MMResponse responseObject);
    }

    // 1.3 定义请求的回调
    interface BasicSettingRequestCallback {
        /**
         * 请求
         */
        void request(String url, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface BasicSettingCallback {
        /**
         * 失败回调
         */

        void onError(String result);
    }
}
