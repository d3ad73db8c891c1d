package com.talritix.assistant.settings;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.settings.PrintExtSettings;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Description: PrintSettingContract
 *
 */
public interface PrintSettingContract {

    // 1.1 定义请求的接口
    interface PrintSettingApi {
        /**
         * 获取打印设置
         *
         * @return json字符串
         */
        @GET("/api/Client/Print/getPrintSetting")
        Observable<String> getPrintSetting();
    }

    // 1.2 定义请求回来后的监听者
    interface PrintSettingListener {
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
    interface PrintSettingRequestCallback {
        /**
         * 请求
         */
        void requestPrintSetting(ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface PrintSettingCallback {
        /**
         * 设置view
         */
        void onSuccess(PrintSettingView view);

        /**
         * 失败回调
         */

        void onError(String result);

        /**
         * 取消回调
         */

        void onCancel();
    }

    // 2.3 定义对应UI界面interface
    interface PrintSettingView {
        /**
         * 开始加载
         */
        void onLoadStart();

        /**
         * 加载成功
         */
        void onLoadSuccess(PrintExtSettings printPrintExtSettings);
    }


}
