package com.talritix.assistant.settings;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.settings.PriceSetting;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description: PriceSettingContract
 *
 */
public interface PriceSettingContract {

    // 1.1 定义请求的接口
    interface PriceSettingApi {
        /**
         * 获取价格设置
         *
         * @return json字符串
         */
        @GET("/api/Basic/PriceSystemV2/getPriceSetting")
        Observable<String> getPriceSetting(@Query("req") String reqStr);
    }

    // 1.2 定义请求回来后的监听者
    interface PriceSettingListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseObject json对象
         */
        void onResponse(PriceSetting responseObject);

        /**
         * 获取返回失败的回调
         *
         * @param result json返回对象
         */
        void onError(String result);
    }

    // 1.3 定义请求的回调
    interface PriceSettingRequestCallback {
        /**
         * 请求
         */
        void request(ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface PriceSettingCallback {
        /**
         * 取消回调
         */

        void onCancel();
    }
}
