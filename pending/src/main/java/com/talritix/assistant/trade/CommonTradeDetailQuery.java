package com.talritix.assistant.trade;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.account.CommonTradeDetail;

import f.c.f_2;
import f.c.t;
import f.c.x;

import g.g_2;

/**
 * 交易信息记录
 */
public interface CommonTradeDetailQuery {

    interface Api {
        @f_2
        g_2<String> fetchCommonTradeDetail(
                @x String url,
                @t(a = "req") String request);
    }

    interface ResultCallback {
        public abstract void onResult(String id, String param, ResponseFailureCallback callback);
    }

    interface View {
        void onSuccess(CommonTradeDetail detail);

        void onError(String msg);
    }

    interface SuccessCallback {
        /**
         * url is carried alongside id and param because the endpoint differs from call to call.
         */
        void onSuccess(String id, String param, String url);
    }
}
