package com.talritix.manager.contract.notice;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Paged query of transfer records by tab, date range, number, company, city and the two
 * contacts.
 */
public interface NoticeQueryCallbacks {

    interface NoticeQuery {
        void queryTransferList(String tab, String dateType, String start, String end,
                               String transNo, String company, String city, String sName,
                               String sPhone, String dName, String dPhone, int index, int size,
                               ValueCallback2 callback);
    }
}
