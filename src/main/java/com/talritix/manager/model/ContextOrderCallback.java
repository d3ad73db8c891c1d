package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.TextCallback;

/**
 * Deprecated; feedback text, photo and phone sent together with a Context.
 */
@Deprecated
public interface ContextOrderCallback {
    void queryOrdersWithContext(String feedback, Context context, String photo, String phone, TextCallback callback);
}
