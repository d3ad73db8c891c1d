/*
 * Fetches settings. Callback.onResult takes no arguments, so it can only signal that a step has
 * finished. Service sends req and tpl, but Receiver takes only req. Both Listener outcomes hand
 * over the full MMResponse.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 配置查询
 *
 * 接口地址：/api/Basic/Setting/getSetting
 */
public interface SettingQuery {

    /** 回调接口 */
    interface Callback {
        void onResult();
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(MMResponse response);
        void onError(MMResponse response);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Basic/Setting/getSetting")
        Observable<String> querySetting(@Query("req") String req, @Query("tpl") String tpl);
    }

    /** 请求接口 */
    interface Receiver {
        void submitSetting(String req, ResponseFailureCallback handler);
    }
}
