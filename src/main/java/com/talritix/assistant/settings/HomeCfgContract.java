package com.talritix.assistant.settings;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description: homeCfgContract
 *
 */
public interface HomeCfgContract {

    // 1.1 定义请求的接口
    interface HomeCfgApi {
        /**
         * 首页配置
         *
         * @return json字符串
         */
        @GET("/api/Login/Account/getHomeCfg")
        Observable<String> getHomeCfg(@Query("raw") String rawStr);
    }

    // 1.2 定义请求回来后的监听者
    interface HomeCfgListener {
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
    interface HomeCfgRequestCallback {
        /**
         * 请求
         */
        void request(ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface HomeCfgCallback {
        /**
         * 取消回调
         */

        void request();
    }
}
