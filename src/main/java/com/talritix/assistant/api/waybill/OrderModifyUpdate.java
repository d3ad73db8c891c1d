/*
 * Submits an order modification request. Receiver takes only raw, while Service sends both req and
 * raw as query parameters, so req is filled wherever Service is called. Success delivers the body
 * as an unparsed String.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 提交修改运单申请
 *
 * 接口地址：/api/Order/OrderModify/orderModify
 */
public interface OrderModifyUpdate {

    /** 回调接口 */
    interface Callback {
        void onResult(String json);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(String body);
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Order/OrderModify/orderModify")
        Observable<String> queryOrderModify(@Query("req") String req, @Query("raw") String raw);
    }

    /** 请求接口 */
    interface Receiver {
        void submitOrderModify(String raw, ResponseFailureCallback handler);
    }
}
