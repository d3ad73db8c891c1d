/*
 * Defines a paged record lookup by dispatch id, uuid and cancel flag. record() takes those values
 * and the page number. request() repeats them with a ValueCallback2 appended. The result callback
 * returns an untyped result or an error message.
 */
package com.talritix.manager.dispatch;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 同车出发接口
 */

public interface DispatchRecordApi {

    interface DispatchRecordRequest {

        void request(Context context, String dispatchId, String uuid, String cancelFlag, int currentPage, ValueCallback2 callback);

    }

    interface DispatchRecordCallback {

        void record(Context context, String dispatchId, String uuid, String cancelFlag, int currentPage);

    }

    interface DispatchRecordResultCallback {

        void onSuccess(Object result);

        void onError(String msg);

    }
}
