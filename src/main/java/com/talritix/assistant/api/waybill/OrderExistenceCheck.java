/*
 * Checks whether an order number is already taken. Callback starts from just orderNum, which can
 * reach the Service only inside req, sent as a GET query parameter. Success reuses the
 * CoHandleSuccess type from the co handling call, and errors arrive as a message.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.waybill.CoHandleSuccess;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 运单号是否重复检查
 *
 * 接口地址：/api/Order/Order/checkOrderExisted
 */
public interface OrderExistenceCheck {

    /** 服务接口 */
    interface Service {
        @GET("/api/Order/Order/checkOrderExisted")
        Observable<String> queryOrderExisted(@Query("req") String req);
    }

    /** 回调接口 */
    interface Callback {
        void onResult(String orderNum);
    }

    /** 对外接口 */
    interface Listener {
        void onOrderNumberCheckSuccess(CoHandleSuccess body);
        void onOrderNumberCheckError(String msg);
    }

    /** 请求接口 */
    interface Receiver {
        void submitOrderExisted(String req, ResponseFailureCallback handler);
    }

}
