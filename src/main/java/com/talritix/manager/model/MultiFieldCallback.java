/*
 * Marked deprecated; every method returns nothing and answers through a ValueCallback2.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Deprecated; submit and cancel take six strings, so argument order matters.
 */
@Deprecated
public interface MultiFieldCallback {

    void queryMultiDetail(ValueCallback2 callback);

    /**
     * Page index and page size are Strings here, not the ints used for paging in the other request
     * interfaces.
     */
    void queryMultiByKey(String orderPayType, String pageIndex, String pageSize, ValueCallback2 callback);

    void submitMultiFields(String billingDate, String settleStatus, String name, String phone, String orderPayType, String accountId, ValueCallback2 callback);

    /**
     * Takes the same six strings as submitMultiFields, in the same order.
     */
    void cancelMultiFields(String billingDate, String settleStatus, String name, String phone, String orderPayType, String accountId, ValueCallback2 callback);
}
