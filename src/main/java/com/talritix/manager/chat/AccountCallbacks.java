/*
 * Declares three callback contracts around one account request. Action starts the request with
 * session, user, order and amount details and takes a ValueCallback2 for the reply. Progress
 * reports a subset of those fields, and Result receives the loaded MMAccountInfo or an error
 * message.
 */
package com.talritix.manager.chat;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.MMAccountInfo;

public interface AccountCallbacks {

    interface Action {
        void onAction(String sessionId, String userId, String userName, String phone,
                      String site, String orderType, int invoice, String amount, int category, int orderStatus, ValueCallback2 callback);
    }

    interface Progress {
        /**
         * Takes the Action fields except site and orderType, and has no reply callback.
         */
        void onProgress(String sessionId, String userId, String userName, String phone,
                        int invoice, String amount, int category, int orderStatus);
    }

    interface Result {
        void onLoaded(MMAccountInfo data);
        void onError(String message);
    }
}
