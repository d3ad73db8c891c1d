/*
 * Declares delivery report and lookup calls whose results come back through callbacks.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

@Deprecated
public interface PaymentApi {

    /**
     * Page and pageSize are ints; states and times are Strings with no format fixed by type.
     */
    void reportDelivery(int page, int pageSize, String orderState, String pickState, String startTime,
            String endTime, ValueCallback2 result);

    void fetchReport(String number, ValueCallback2 result);

    void fetchReportPair(String pickOID, String operateType, TextCallback result);

}
