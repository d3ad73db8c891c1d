/*
 * Declares callback contracts for a paged account-info request: Action takes an id, page and limit
 * with a ValueCallback2, Progress carries the same paging fields, and Result gets MMAccountInfo or
 * an error message.
 */
package com.talritix.manager.chat;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.MMAccountInfo;

public interface AccountInfoCallbacks {

    interface Action {
        void onActionById(String noticeId, int page, int limit, ValueCallback2 callback);
    }

    interface Progress {
        void onProgress(String accountId, int page, int limit);
    }

    interface Result {
        void onLoaded(MMAccountInfo data);
        void onError(String message);
    }
}
