/*
 * Marked deprecated; a set of order and account requests that all return nothing, each taking its
 * callback as the last argument and answering through a TextCallback, a ValueCallback2 or, for the
 * two paged lists, a ListFlagCallback.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

@Deprecated
public interface OrderListener {

    void queryOrders(TextCallback callback);

    void queryDetail(ValueCallback2 callback);

    /**
     * Paging values index and pageSize are ints, while managerTime is passed as a String.
     */
    void loadPagedList(String managerTime, int index, int pageSize, ListFlagCallback callback);

    void loadById(String amount, ValueCallback2 callback);

    void loadByRange(String managerTime, String managerId, int index, int pageSize, ValueCallback2 callback);

    void queryOrdersByKey(String accountType, String accountData, TextCallback callback);

    void submitByKey(String managerTime, String managerId, ValueCallback2 callback);

    void queryOrdersByTriple(String bankCard, String tradeMoney, String payPwd, TextCallback callback);

    void submitByTriple(String cardHolder, String cardNum, String openBank, ValueCallback2 callback);

    void queryOrdersByQuad(String type, String verifyCode, String oldPassword, String newPassword, TextCallback callback);

    /**
     * Time and money ranges arrive as from and to String pairs, while paging uses the int page and
     * count.
     */
    void submitFullForm(String opType, String tradeTimeFrom, String tradeTimeTo, String tradeMoneyFrom, String tradeMoneyTo, int page, int count, ValueCallback2 callback);

    void requestDetail(ValueCallback2 callback);

    void cancelPagedList(String reviewStatus, int index, int pageSize, ListFlagCallback callback);

    void cancelById(String accountId, ValueCallback2 callback);

    void cancelOrders(String accountId, String accountType, TextCallback callback);

    void cancelByKey(String accountId, String orderNum, ValueCallback2 callback);

    void refreshDetail(ValueCallback2 callback);

    void refreshById(String accountTime, ValueCallback2 callback);
}
