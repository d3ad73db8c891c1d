package com.talritix.manager.model;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Deprecated as a whole set of payment report calls.
 */
@Deprecated
public interface PaymentApi {

    /**
     * Paging starts from an id and a size; the remaining filters are Strings.
     */
    void reportDelivery(int startId, int size, String showType, String paymentStatus, String payType,
            String keyword, ValueCallback2 result);

    void fetchReport(String type, ValueCallback2 result);

    void fetchReportPair(String stat, String page, TextCallback result);

}
