/*
 * Covers the lookup of an order's operation history. Callback takes order_num, com_id, type_cat
 * and misc separately, Receiver passes one req, and Service sends raw beside it. Success yields
 * WaybillTrackInfo, and failure yields a message.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.waybill.WaybillTrackInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 运单操作的历史记录。
 *
 * 接口地址：/api/Table/Search/getOdLogInfo
 */
public interface OdLogQuery {

    /** 回调接口 */
    interface Callback {
        void onResult(String order_num, String com_id, String type_cat, String misc);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(WaybillTrackInfo body);
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        /**
         * Retrofit leaves out the raw parameter when its value is null.
         */
        @GET("/api/Table/Search/getOdLogInfo")
        Observable<String> queryOdLog(@Query("req") String req, @Query("raw") String raw);
    }

    /** 请求接口 */
    interface Receiver {
        void submitOdLog(String req, ResponseFailureCallback handler);
    }
}
