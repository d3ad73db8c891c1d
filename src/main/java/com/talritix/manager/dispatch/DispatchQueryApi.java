/*
 * Defines one query by dispatch id: a trigger that takes the context and the id, a request that
 * adds a ValueCallback2, and a result callback for success or an error message.
 */
package com.talritix.manager.dispatch;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 同车出发接口
 */

public interface DispatchQueryApi {

    interface DispatchQueryRequest {

        void loadAcceptPre(Context context, String dispatchId, ValueCallback2 callback);

    }

    interface DispatchQueryCallback {

        void query(Context context, String dispatchId);

    }

    interface DispatchQueryResultCallback {

        void onSuccess(Object result);

        void onError(String msg);

    }
}
