package com.talritix.manager.transfer;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 公司转款接口
 */
public interface TransferUpdateApi {

    interface TransferUpdateRequest {

        /**
         * Same as TransferApi's request with transId in front, which names the transfer to update.
         */
        void modifyOrderLog(String transId, String receiptId, String payCompanyId, String receiveCompanyId, String money,
                 String mark,
                ValueCallback2 callback);

    }


    interface TransferUpdateCallback {

        /**
         * Same arguments and order as request, without the callback.
         */
        void update(String transId,String receiptId, String payCompanyId, String receiveCompanyId, String money, String mark);

    }


    interface TransferUpdateResultCallback {

        /**
         * Success carries only a message string.
         */
        void onSuccess(String message);

        void onError(String msg);

    }

}
