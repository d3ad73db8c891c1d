package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.TextCallback;

/**
 * Deprecated; order text query scoped by type, city and batch number.
 */
@Deprecated
public interface ContextOrderCallback {
    void queryOrdersWithContext(String type, Context context, String city, String batchNum, TextCallback callback);
}
