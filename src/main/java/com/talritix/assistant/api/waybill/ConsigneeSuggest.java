package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 收货人联想
 *
 * 接口地址：/api/Table/Suggest/consignee
 */
public interface ConsigneeSuggest {

    /** 回调接口 */
    interface Callback {
        /**
         * Name, phone and address are the keys for the consignee suggestion.
         */
        void onResult(String cee_name, String search, String type);
    }

    /** 对外接口 */
    interface Listener {
        /**
         * The body is typed as Object, so the listener has to cast it.
         */
        void onConsigneesLoaded(Object body);
        void onConsigneesError(String msg);
    }

    /** 服务接口 */
    interface Service {
        /**
         * Only "req" is sent, so name and phone must already be inside it.
         */
        @GET("/api/Table/Suggest/consignee")
        Observable<String> querySuggest(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        /**
         * Takes the name and search text beside the type; the receiver decides how they are merged.
         */
        void submitConsigneeSuggest(String cee_name, String search, String type, ResponseFailureCallback handler);
    }
}
