/*
 * Fetches print information for orders. Callback takes order_id, order_type and any number of
 * tplType values, including none. Listener has two result paths: the whole MMResponse, or a nested
 * map from string keys to maps of string fields.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 获取打印信息
 *
 * 接口地址：/api/Basic/Print/appGetPrintInfo
 */
public interface PrintInfoQuery {

    /** 回调接口 */
    interface Callback {
        void onResult(String order_id, String order_type, String... tplType);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(MMResponse response);
        void onMapResult(Map<String, Map<String, String>> orderInfoList);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Basic/Print/appGetPrintInfo")
        Observable<String> queryPrintInfo(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitPrintInfo(String req, ResponseFailureCallback handler);
    }
}
