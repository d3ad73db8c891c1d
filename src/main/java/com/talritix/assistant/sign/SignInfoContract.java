package com.talritix.assistant.sign;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.sign.SignInfoResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description: SignInfoContract
 *
 */
public interface SignInfoContract {

    // 1.1 定义请求的接口
    interface SignInfoApi {
        /**
         * 获取签收单数据
         *
         * @return json字符串
         */
        @GET("/api/Order/Sign/loadSingleInfo")
        Observable<String> loadSingleInfo(@Query("req") String reqStr, @Query("raw") String rawStr);
    }

    // 1.2 定义请求回来后的监听者
    interface SignInfoListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseJsonObject json对象
         */
        void onResponse(SignInfoResponseModel responseJsonObject);

        /**
         * 获取返回失败的回调
         *
         * @param result json返回对象
         */
        void onLoadFailed(String result);
    }

    // 1.3 定义请求的回调
    interface SignInfoRequestCallback {
        /**
         * 请求
         */
        void request(String odLinkId, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface SignInfoCallback {

        /**
         * 加载签收信息
         */

        void loadSignInfo(String result);
    }
}
