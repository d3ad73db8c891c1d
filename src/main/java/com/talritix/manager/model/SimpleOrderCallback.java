/*
 * Marked deprecated; one query by company id, one submit with phone and password, and one query
 * that takes no arguments.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

@Deprecated
public interface SimpleOrderCallback {

    void queryOrdersByKeyOnly(String companyId, TextCallback callback);

    void submitSimple(String userphone, String password, ValueCallback2 callback);

    void queryAllOrders(TextCallback callback);
}
