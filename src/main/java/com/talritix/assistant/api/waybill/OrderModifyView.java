/*
 * Views one order modification request. Callback starts from rpt, which can reach the server only
 * inside the req query parameter of a GET. Success hands over the whole MMResponse, and errors
 * hand over a message.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 查看运单修改申请
 *
 * 接口地址：/api/Order/OrderModify/viewOm
 */
public interface OrderModifyView {

    /** 回调接口 */
    interface Callback {
        void onResult(String rpt);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(MMResponse response);
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Order/OrderModify/viewOm")
        Observable<String> queryOrderModify(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitOrderModifyView(String req, ResponseFailureCallback handler);
    }
}
