package com.talritix.assistant.sign;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.sign.SignResponseModel;
import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description: SignJsonContract
 *
 */
public interface SignJsonContract {

    // 1.1 定义请求的接口
    interface SignJsonApi {
        /**
         * 签收请求
         */
        @GET("/api/Order/Sign/sign")
        Observable<String> sign(@Query("req") String reqStr);
    }

    // 1.2 定义请求回来后的监听者
    interface SignJsonListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseJsonObject json对象
         */
        void onResponse(SignResponseModel responseJsonObject);
        /**
         * 获取返回失败的回调
         *
         * @param responseJsonObject json返回对象
         */
        void onResponseFailed(SignResponseModel responseJsonObject);
    }

    // 1.3 定义请求的回调
    interface SignJsonRequestCallback {
        /**
         * 请求
         */
        void sign(String odLinkId,JsonObject signInfo,boolean isCheck, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface SignJsonCallback {
        /**
         * 签收回调
         */
        void sign(String req,JsonObject jsonObject,boolean addCarno);

    }
}
