/*
 * Searches one order's modification records. Receiver takes order_num and modify_from, while
 * Callback names its first value order_id. Service sends a single req, so both values can reach
 * the server only inside it. Success returns the full MMResponse, and failure returns a message.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 查询某一个运单修改记录列表
 *
 * 接口地址：/api/Order/OrderModify/orderModifySearch
 */
public interface OrderModifySearch {

    /** 回调接口 */
    interface Callback {
        void onResult(String order_id, String modifyFrom);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(MMResponse response);
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Order/OrderModify/orderModifySearch")
        Observable<String> querySearch(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitSearch(String order_num, String modify_from, ResponseFailureCallback callback);
    }
}
