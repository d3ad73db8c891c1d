package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 交易明细
 */
public interface TradeDetail {

    /**
     * The request is passed through unchanged as the "req" query parameter.
     */
    interface Api {
        @f_2(a = "/api/Trade/Trade/tradeDetail")
        g_2<String> fetchTradeDetail(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        /**
         * id is the only input used to build the request.
         */
        public abstract void onTradeDetailResult(String id, ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);

        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String id);
    }
}
