package com.talritix.manager.model;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Deprecated; submit and cancel take six positional strings, so argument order matters.
 */
@Deprecated
public interface MultiFieldCallback {

    void queryMultiDetail(ValueCallback2 callback);

    void queryMultiByKey(String type, String value, String name, ValueCallback2 callback);

    void submitMultiFields(String a, String b, String c, String d, String e, String f, ValueCallback2 callback);

    void cancelMultiFields(String a, String b, String c, String d, String e, String f, ValueCallback2 callback);
}
