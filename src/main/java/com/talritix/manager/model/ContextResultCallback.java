/*
 * Marked deprecated; both methods need an Android Context, one loading a page and the other
 * querying a date range for one customer.
 */
package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;

@Deprecated
public interface ContextResultCallback {

    void loadPageWithContext(Context context, ListFlagCallback callback);

    void queryWithContext(String startDate, String endDate, String customerId, Context context, ValueCallback2 callback);
}
