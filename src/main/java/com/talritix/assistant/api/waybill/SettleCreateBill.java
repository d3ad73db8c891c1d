/*
 * Creates a bill in settlement. A prebuilt req goes through Receiver with a failure handler, and
 * Service sends it as a GET query parameter. Both success and error hand over the full MMResponse
 * rather than a parsed body or a message.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 结算 - 创建账单
 *
 * 接口地址：/api/Finance/Settle/createBill
 */
public interface SettleCreateBill {

    /** 回调接口 */
    interface Callback {
        void onResult(String json);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(MMResponse res);
        void onError(MMResponse res);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Finance/Settle/createBill")
        Observable<String> queryCreateBill(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitCreateBill(String req, ResponseFailureCallback handler);
    }
}
