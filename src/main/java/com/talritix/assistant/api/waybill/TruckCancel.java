/*
 * Cancels a truck trip. ListCallback takes a book number and a list of tpl strings. Receiver takes
 * req plus an ArrayList named raw, but Service sends only req, so the list has no separate slot in
 * the request. Both outcomes return an MMResponse.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 车次 - 作废
 *
 * 接口地址：/api/Truck/Truck/onCancel
 */
public interface TruckCancel {

    /** 回调接口 */
    interface ListCallback {
        void onResult(String book_num, ArrayList<String> tpl);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(MMResponse res);
        void onError(MMResponse res);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Truck/Truck/onCancel")
        Observable<String> queryCancel(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitCancel(String req, ArrayList<String> raw, ResponseFailureCallback handler);
    }
}
