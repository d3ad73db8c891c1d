/*
 * Covers the goods count lookup. Callback gathers seven identifiers and flags as strings, yet
 * Receiver and Service pass a single req string, so those values can reach the server only inside
 * req. Both Listener outcomes hand over the full MMResponse, not a bare message.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 查询货物件数
 *
 * 接口地址：/api/Order/Order/getGoodsNum
 */
public interface GoodsNumQuery {

    /** 回调接口 */
    interface Callback {
        void onResult(String id, String g_id, String out_wh_f, String inner_out_wh_f, String trans_type, String doName, String doMobile);
    }

    /** 对外接口 */
    interface Listener {
        void onGoodsNumLoaded(MMResponse body);
        void onGoodsNumFailed(MMResponse body);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Order/Order/getGoodsNum")
        Observable<String> queryGoodsNum(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitGoodsNum(String req, ResponseFailureCallback handler);
    }
}
