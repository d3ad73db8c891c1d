/*
 * Prefills a repayment-date and amount input: a first repayment date, an amount, a list of dates
 * that cannot be chosen and info texts, all as strings with getters and setters.
 */
package com.talritix.manager.model.entity.loan;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 填补输入框数据
 */
public class MMInputDate extends MMModel {
    /**
     * firstRepaymentDate : 2016-12-08
     * repayDateDisabled : []
     * money :
     * repaymentDateInfo :
     * info :
     */
    private String firstRepaymentDate;
    private String money;
    /**
     * repaymentDateInfo : "还款日为2016-12-26~2016-12-29日,无需选择"
     * repayDateDisabled : ["2016-12-26","2016-12-27","2016-12-28","2016-12-29"]
     * info : "您的账单资料不完整，请输入还款日和还款金额"
     */
    private String repaymentDateInfo;
    private String info;

    /**
     * Starts as an empty list so getRepayDateDisabled does not return null on a new instance;
     * setRepayDateDisabled stores the passed list itself rather than a copy, so later changes to
     * that list show through.
     */
    private List<String> repayDateDisabled = new ArrayList<>();

    public String getFirstRepaymentDate() {
        return firstRepaymentDate;
    }

    public void setFirstRepaymentDate(String firstRepaymentDate) {
        this.firstRepaymentDate = firstRepaymentDate;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<String> getRepayDateDisabled() {
        return repayDateDisabled;
    }

    public void setRepayDateDisabled(List<String> repayDateDisabled) {
        this.repayDateDisabled = repayDateDisabled;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
