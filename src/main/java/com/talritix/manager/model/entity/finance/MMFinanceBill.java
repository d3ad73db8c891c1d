/*
 * Holds one bill with repayment and installment data: id, name, date range, status code and
 * description, amounts, interest, button flags and a list of ListBean records. The top-level
 * strings default to empty text, while list and every ListBean field default to null, so callers
 * must null-check those before use.
 */
package com.talritix.manager.model.entity.finance;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.List;

public class MMFinanceBill extends MMModel{
    private String billId = "";//账单Id
    private String billName = "";//账单名
    private String billDate = "";//日期范围
    private String billStatusDesc = "";//账单状态
    private String billStatus = "";//账单状态
    private String repayDateInfo = "";//还款时间
    private String amount = "";//总金额
    private String needPay = "";//需还
    private String principal = "";
    private String interest = "";//利息
    /**
     * The button fields are strings, so a caller decides visibility by comparing their text; no
     * boolean is derived here.
     */
    private String buttonDoStage = "";//按钮显示分期
    private String buttonRepay = "";//按钮显示还款
    private String minNeedPay = "";//最小还款
    private String divideStatus = "";            //分期状态
    private String interestTimeDesc = "";        //自动计息日

    /**
     * Has no initializer, unlike the string fields, so getList returns null until a list is set.
     */
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillName() {
        return billName;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getBillStatusDesc() {
        return billStatusDesc;
    }

    public String getButtonDoStage() {
        return buttonDoStage;
    }

    public String getButtonRepay() {
        return buttonRepay;
    }

    public String getDivideStatus() {
        return divideStatus;
    }

    public String getInterest() {
        return interest;
    }

    public String getInterestTimeDesc() {
        return interestTimeDesc;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMinNeedPay() {
        return minNeedPay;
    }

    public String getNeedPay() {
        return needPay;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getRepayDateInfo() {
        return repayDateInfo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * Static nested, so records exist independently of a bill; each describes one line with
     * amount, principal, interest, interest days, dates and a trade type.
     */
    public static class ListBean {

        private String amount;
        private String interest;
        /**
         * A list of strings rather than one value. It has a setter, as do amount and recordId,
         * while the other record fields have only getters.
         */
        private List<String> date;
        private String interestDays;     //计息天数
        private String principal;        //本金
        private String recordId;
        private String tradeType;
        private String tradeTypeDesc;

        public String getAmount() {
            return amount;
        }

        public List<String> getDate() {
            return date;
        }

        public String getInterest() {
            return interest;
        }

        public String getInterestDays() {
            return interestDays;
        }

        public String getPrincipal() {
            return principal;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getTradeTypeDesc() {
            return tradeTypeDesc;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDate(List<String> date) {
            this.date = date;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
    }
}
