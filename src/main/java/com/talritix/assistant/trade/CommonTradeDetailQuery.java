/*
 * Defines a trade-detail lookup whose endpoint is not fixed: Api uses @Url, so the caller supplies
 * the full address on each call together with req, and View gets a CommonTradeDetail or an error
 * message.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.account.CommonTradeDetail;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 交易信息记录
 */
public interface CommonTradeDetailQuery {

    interface Api {
        @GET
        Observable<String> fetchCommonTradeDetail(
                @Url String url,
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * Takes the url and a request string, whereas SuccessCallback.onSuccess passes recordId
         * and payId instead of a request.
         */
        public abstract void onResult(String url, String request, ResponseFailureCallback callback);
    }

    interface View {
        void onSuccess(CommonTradeDetail detail);

        void onError(String msg);
    }

    interface SuccessCallback {
        /**
         * url is carried alongside recordId and payId because the endpoint differs from call to call.
         */
        void onSuccess(String url, String recordId, String payId);
    }
}
