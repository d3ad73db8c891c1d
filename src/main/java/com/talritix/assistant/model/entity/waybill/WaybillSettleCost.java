/*
 * Collects the fee items of one waybill for settlement and adds up their settled amounts.
 * Direction 0 counts as income and adds to a total, and any other direction counts as payment and
 * subtracts. The selected flags on the items drive getTotalSelectedCost and hasCostSelected, and
 * clear resets them. Every method loops over finance directly, so it must be set before any call.
 */
package com.talritix.assistant.model.entity.waybill;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 费用结算
 */

public class WaybillSettleCost implements Serializable {


    public String companyId;
    public String orderNum;

    public String start;

    public String arr;
    public String odLinkId;
    public String ceeName;
    public String corName;
    public String billingDate;

    public String financeStr;
    public ArrayList<WaybillSettleFinanceBean> finance;

    /**
     * Example: items of 100 with direction 0 and 30 with direction 1 give 100 - 30 = 70.
     */
    public double getTotalCost() {
        double total = 0;

        for (WaybillSettleFinanceBean bean : finance) {
            if (bean.direction == 0) {
                total += bean.settleAmT;
            } else {
                total -= bean.settleAmT;
            }
        }
        return total;
    }

    public double getTotalSelectedCost() {
        double selected = 0;

        for (WaybillSettleFinanceBean bean : finance) {
            if (bean.selected) {
                if (bean.direction == 0) {
                    selected += bean.settleAmT;
                } else {
                   selected -= bean.settleAmT;
                }
            }
        }

        return selected;
    }

    public void clear() {
        for (WaybillSettleFinanceBean bean : finance) {
            if (bean.selected) {
                bean.selected = false;
            }
        }
    }

    public boolean hasCostSelected() {

        for (WaybillSettleFinanceBean bean : finance) {
            if (bean.selected) {
                return true;
            }
        }

        return false;
    }
}
