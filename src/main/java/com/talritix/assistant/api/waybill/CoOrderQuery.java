/*
 * Offers two ways to reach the co order endpoint: by req plus tpl, or by reservation number plus
 * order type. Both Service methods use the same GET path with different query names, so the server
 * can tell them apart only by which parameters arrive. Listener gets the response or a message,
 * while ResultListener gets an MMResponse on both outcomes.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 运单 co 请求，支持按预约单号查询
 * <p>
 * 接口地址：/api/Order/Order/co
 */
public interface CoOrderQuery {

    /** 回调接口 */
    interface Callback {
        void onResult(String orderTpId);
        void onPairResult(String reservation_num, String order_tp_id);
    }

    /** 对外接口 */
    interface Listener {
        void onOrderSetResponse(MMResponse body);
        void onOrderSetError(String msg);
    }

    /** 对外接口 */
    interface ResultListener {
        void onNetOrderSetResponse(MMResponse response);
        void onNetOrderSetError(MMResponse response);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Order/Order/co")
        Observable<String> queryCoOrder(@Query("req") String req, @Query("tpl") String tpl);

        /**
         * The Java name reservationType is sent as order_tp_id. The annotation value, not the
         * parameter name, decides what goes on the wire.
         */
        @GET("/api/Order/Order/co")
        Observable<String> queryCoOrderByReservation(@Query("reservation_num") String reservationNum, @Query("order_tp_id") String reservationType);
    }

    /** 请求接口 */
    interface Receiver {
        void submitCoOrder(String req, String raw, ResponseFailureCallback handler);

        /**
         * Submits orderTpId alone, with no raw part.
         */
        void submitCoOrderByRequest(String orderTpId, ResponseFailureCallback handler);
    }
}
