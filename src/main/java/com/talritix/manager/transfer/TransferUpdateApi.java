package com.talritix.manager.transfer;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 公司转款接口
 */
public interface TransferUpdateApi {

    interface TransferUpdateRequest {

        /**
         * Same as TransferApi's request with orderLogId after orderId, which names the log to update.
         */
        void modifyOrderLog(String orderId, String orderLogId, String orderLogType, String logTime, String userVisible,
                 String mark,
                ValueCallback2 callback);

    }


    interface TransferUpdateCallback {

        /**
         * Same arguments and order as request, without the callback.
         */
        void update(String orderId,String orderLogId, String orderLogType, String logTime, String userVisible, String mark);

    }


    interface TransferUpdateResultCallback {

        /**
         * Success carries only a message string.
         */
        void onSuccess(String message);

        void onError(String msg);

    }

}
