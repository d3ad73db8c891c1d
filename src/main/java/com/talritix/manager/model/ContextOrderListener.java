package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.TextCallback;

/**
 * Deprecated; text request by order id, type and content with a Context.
 */
@Deprecated
public interface ContextOrderListener {

    void queryOrdersWithTriple(String orderId, String type, String content, Context context, TextCallback callback);
}
