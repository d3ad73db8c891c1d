package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.TextCallback;

/**
 * Deprecated; text query by type, city and time with a Context.
 */
@Deprecated
public interface ContextOrderListener {

    void queryOrdersWithTriple(String type, String city, String regTime, Context context, TextCallback callback);
}
