package com.talritix.assistant.model.entity.waybill;

import java.io.Serializable;

/**
 * The filter of the waybill settlement history: date range (yyyy-MM-dd), waybill number,
 * settler, pay mode and settle status (shown text and key).
 */
public class SettleWaybillHistoryFilterInfo implements Serializable {

    public String startDate;
    public String endDate;
    public String waybillNum;
    public String settler;
    public String payModeName;
    public String settleStatus;
    public String settleStatusKey;
}
