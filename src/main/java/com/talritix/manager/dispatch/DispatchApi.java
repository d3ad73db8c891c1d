/*
 * Declares a lookup of distribution centers for a dispatch id, with the outcome delivered through
 * a ValueCallback2.
 */
package com.talritix.manager.dispatch;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 同车出发接口
 */

public interface DispatchApi {

    interface DispatchRequest {

        void searchDistributionCenters(Context context, String dispatchId, ValueCallback2 callback);

    }
}
