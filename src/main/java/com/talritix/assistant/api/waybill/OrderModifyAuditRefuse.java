/*
 * Refuses an order modification request, with the same shapes as the approval call. Receiver takes
 * order_id and audit_opinion, Callback carries order_id and com_id, and Service offers only the
 * req query parameter of a GET. Success returns the whole MMResponse, and errors return a message.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 拒绝修改运单申请
 *
 * 接口地址：/api/Order/OrderModify/auditRefuse
 */
public interface OrderModifyAuditRefuse {

    /** 回调接口 */
    interface Callback {
        void onResult(String order_id, String com_id);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(MMResponse response);
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Order/OrderModify/auditRefuse")
        Observable<String> queryAuditRefuse(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitAuditRefuse(String order_id, String audit_opinion, ResponseFailureCallback handler);
    }
}
