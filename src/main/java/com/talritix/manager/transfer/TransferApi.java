package com.talritix.manager.transfer;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 公司转款接口
 */
public interface TransferApi {

    interface TransferRequest {

        /**
         * Every value is passed as a String, so parsing and validation happen before this call.
         */
        void addOrderLog(String orderId, String orderLogType, String logTime, String userVisible, String mark,
                ValueCallback2 callback);

    }


    interface TransferCallback {

        /**
         * Same arguments and order as request, without the callback.
         */
        void submit(String orderId, String orderLogType, String logTime, String userVisible, String mark);

    }


    interface TransferResultCallback {

        /**
         * Success carries only a message string.
         */
        void onSuccess(String message);

        void onError(String msg);

    }

}
