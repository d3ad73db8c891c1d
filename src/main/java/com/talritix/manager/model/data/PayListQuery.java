package com.talritix.manager.model.data;

import java.io.Serializable;

/**
 * Filter of the payment list, handed to the filter screen and posted back over RxBus. Dates are
 * yyyy-MM-dd; a status of "-1" means no filter.
 */
public class PayListQuery implements Serializable {
    public String billingStartDate = "";
    public String billingEndDate = "";
    public String transStartDate = "";
    public String transEndDate = "";
    public String settleStatus = "-1";
    public String signedStatus = "-1";
    public String orderNo = "";

    public PayListQuery() {
    }
}
