/*
 * Covers submitting co handling for a waybill. Unlike the GET queries, Service posts a
 * form-encoded body with req and from fields. Receiver has no parameter for from, so that value is
 * chosen wherever Service is called. Success yields a parsed CoHandleSuccess, and failure yields
 * the whole MMResponse.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.waybill.CoHandleSuccess;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 运单 co 处理提交
 *
 * 接口地址：/api/Order/Order/coHandle
 */
public interface CoHandle {

    /** 回调接口 */
    interface Callback {
        void onResult(String json);
    }

    /** 对外接口 */
    interface Listener {
        void onSaveSuccess(CoHandleSuccess body);
        void onSaveError(MMResponse response);
    }

    /** 服务接口 */
    interface Service {
        /**
         * FormUrlEncoded places both fields in the request body rather than the URL, and Retrofit
         * drops a field whose value is null.
         */
        @FormUrlEncoded
        @POST("/api/Order/Order/coHandle")
        Observable<String> submitCoHandle(@Field("req") String req, @Field("from") String from);
    }

    /** 请求接口 */
    interface Receiver {
        void submitCoHandleRequest(String req, ResponseFailureCallback handler);
    }
}
