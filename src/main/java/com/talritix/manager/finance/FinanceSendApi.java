package com.talritix.manager.finance;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.finance.MMFinanceSendRst;

/**
 * 代收支出 API
 */

public interface FinanceSendApi {

    /**
     * Every value, amount included, is passed as a String; any number formatting happens before
     * this call.
     */
    interface FinanceSendRequest {

        void request(String billingDate, String settleStatus, String name, String phone, String orderPayType, String shareAccount,
                ValueCallback2 callback);

    }

    interface FinanceSendCallback {

        /**
         * Same fields and order as request, without the callback, so a view can forward them
         * directly.
         */
        void send(String billingDate, String settleStatus, String name, String phone, String orderPayType, String shareAccount);

    }

    /** 请求结果回调 */
    interface FinanceSendResultCallback {

        /**
         * Receives a single send result, not a list.
         */
        void onSuccess(MMFinanceSendRst bills);

        void onError(String msg);

    }

}
