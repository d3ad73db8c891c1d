package com.talritix.assistant.contract.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description: CompanySuggestContract
 *
 */
public interface CompanySuggestContract {

    // 1.1 定义请求的接口
    interface CompanySuggestApi {
        /**
         * 提货地点选择
         *
         * @return json字符串
         */
        @GET("/api/Shipper/Reservation/reservcationCompanySug")
        Observable<String> getCompanySuggest(@Query("req") String reqStr);
    }

    // 1.2 定义请求回来后的监听者
    interface CompanySuggestListener {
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
    interface CompanySuggestRequestCallback {
        /**
         * 请求
         */
        void requestCompanySuggest(String req, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface CompanySuggestCallback {
        /**
         * 选择
         */
        void searchCity(String search, String city);
    }


}
