/*
 * Declares notice sending, listing and recall calls that return void and report through callbacks.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;

@Deprecated
public interface NoticeApi {

    /**
     * Five String parameters, so their order is unchecked.
     */
    void sendNoticeDetailed(String smsType, String carBatch, String smsNum, String currPrice, String text, ValueCallback2 result);

    /**
     * Takes only the first two parameters of sendNoticeDetailed, in the same order.
     */
    void sendNotice(String smsType, String carBatch, ValueCallback2 result);

    void sendNoticeList(String query, String type, ListFlagCallback result);

    void recallNotice(String phoneNum, String text, ValueCallback2 result);

    /**
     * Page and count are Strings here, not ints.
     */
    void recallNoticeList(String page, String count, ListFlagCallback result);

}
