/*
 * Defines sending a dispatch to a driver with a remark. send() takes the three values that
 * request() forwards with a ValueCallback2. The result callback returns an untyped result or an
 * error message.
 */
package com.talritix.manager.dispatch;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 同车出发接口
 */

public interface DispatchSendApi {

    interface DispatchSendRequest {

        void request(Context context, String dispatchId, String driverId, String remark, ValueCallback2 callback);

    }

    interface DispatchSendCallback {

        void send(Context context, String dispatchId, String driverId, String remark);

    }

    interface DispatchSendResultCallback {

        void onSuccess(Object result);

        void onError(String msg);

    }
}
