/*
 * Models one past repayment with amount, time, bill id, description and a StatusBean holding a
 * code and its description. Gson fills it via objectFromData, and StatusBean can be parsed on its
 * own the same way.
 */
package com.talritix.manager.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMInstalmentHistory extends MMModel {
    /**
     * amount : 585.68
     * time : 2017-12-20 02:14:50
     * status : {"code":"1","desc":"还款成功"}
     * bill_id : bn17122093207652783wC
     */

    private String amount;
    private String time;
    /**
     * No default, so getStatus returns null when the JSON has no status object; check before
     * reading the code.
     */
    private StatusBean status;
    private String billId;
    /**
     * desc does not appear in the sample JSON and stays null when absent.
     */
    private String desc;

    public static MMInstalmentHistory objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMInstalmentHistory.class);
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static class StatusBean {
        /**
         * code : 1
         * desc : 还款成功
         */

        private String code;
        private String desc;

        /**
         * Parses only a status object, e.g. {"code":"1"} gives code "1" and a null desc; returns
         * null for null or empty input.
         */
        public static StatusBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, StatusBean.class);
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
