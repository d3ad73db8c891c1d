/*
 * Deletes a custom order log by order id and log id. The request reports through a TextCallback,
 * and the result callback has only error and empty outcomes.
 */
package com.talritix.manager.transfer;

import com.talritix.manager.model.callback.TextCallback;

/**
 * 公司转款查询接口
 */
public interface TransferQueryApi {

    interface TransferQueryRequest {

        void deleteCustomOrderLog(String orderId,String orderLogId, TextCallback callback);

    }


    interface TransferQueryCallback {

        void query(String orderId,String orderLogId);

    }


    interface TransferQueryResultCallback {

        void onError(String message);

        void onEmpty();

    }

}
