package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 查询产品线信息
 *
 * 接口地址：/api/Order/Order/getProductLine
 */
public interface ProductLineQuery {

    /** 回调接口 */
    interface Callback {
        /**
         * The line is picked by start extension, truck line, product type, start and arrival.
         */
        void onResult(String start_ext, String truck_line, String product_type, String start, String arr);
    }

    /** 对外接口 */
    interface Listener {
        /**
         * Both outcomes carry the full ApiResponse, so the server's error fields stay readable.
         */
        void onProductLineLoaded(MMResponse body);
        void onProductLineError(MMResponse body);
    }

    /** 服务接口 */
    interface Service {
        /**
         * Form-encoded POST, so "req" goes in the request body rather than the URL.
         */
        @FormUrlEncoded
        @POST("/api/Order/Order/getProductLine")
        Observable<String> queryProductLine(@Field("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        /**
         * Submits the serialized product line query.
         */
        void submitProductLine(String req, ResponseFailureCallback handler);
    }
}
