package com.talritix.assistant.settings;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Description: SettingSaveContract
 *
 */
public interface SettingSaveContract {

    // 1.1 定义请求的接口
    interface SettingSaveApi {
        /**
         * 保存设置
         *
         * @return json字符串
         */
        @FormUrlEncoded
        @POST("/api/Basic/Setting/setSetting")
        Observable<String> setSetting(@Field("req") String json);
    }

    // 1.2 定义请求回来后的监听者
    interface SettingSaveListener {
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
    interface SettingSaveRequestCallback {
        /**
         * 请求
         *
         * @param req 请求json
         */
        void save(String req, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface SettingSaveCallback {
        /**
         * 失败回调
         */

        void onError(String result);
    }
}
