package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 发货人联想
 *
 * 接口地址：/api/Table/Suggest/consignor
 */
public interface ConsignorSuggest {

    /** 回调接口 */
    interface Callback {
        /**
         * Name, phone and address are the keys for the consignor suggestion.
         */
        void onResult(String cor_name, String search, String type);
    }

    /** 对外接口 */
    interface Listener {
        /**
         * The body is typed as Object, so the listener has to cast it.
         */
        void onConsignorsLoaded(Object body);
        void onConsignorsError(String msg);
    }

    /** 服务接口 */
    interface Service {
        /**
         * Only "req" is sent, so name and phone must already be inside it.
         */
        @GET("/api/Table/Suggest/consignor")
        Observable<String> querySuggest(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        /**
         * Takes the name and search text beside the type; the receiver decides how they are merged.
         */
        void submitConsignorSuggest(String cor_name, String search, String type, ResponseFailureCallback handler);
    }
}
