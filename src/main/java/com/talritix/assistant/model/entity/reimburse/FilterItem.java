package com.talritix.assistant.model.entity.reimburse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reimbursement filter of one tab: network point, waybill number, reimbursement type and the
 * statuses to show.
 */
public class FilterItem implements Serializable {

    public String dotKey;
    public String dotName;
    public String waybillNo;
    public String reimburseType = "";
    public ArrayList<StatusItem> reimburseStatus = new ArrayList<>();

    public FilterItem(String dotKey, String dotName, String waybillNo, ArrayList<StatusItem> reimburseStatus) {
        this.dotKey = dotKey;
        this.dotName = dotName;
        this.waybillNo = waybillNo;
        if (reimburseStatus != null) {
            this.reimburseStatus = reimburseStatus;
        }
    }
}
