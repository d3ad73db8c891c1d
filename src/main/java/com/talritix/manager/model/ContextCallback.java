/*
 * Marked deprecated; one query that takes only an Android Context and a callback.
 */
package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;

@Deprecated
public interface ContextCallback {

    void queryWithContextOnly(Context context, ValueCallback2 callback);
}
