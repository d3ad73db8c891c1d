/*
 * Holds app-wide configuration parsed from one JSON string by objectFromData: vehicle type and
 * length choices, the address file location and version, payment, recharge and withdrawal texts,
 * bank lists and alerts, notices, and selectable key/value lists. The nested types model
 * sub-objects of that JSON, and @SerializedName maps snake_case keys onto camelCase fields.
 * BankAlertModel holds the only logic here: needShow weighs its own show flag and update time
 * against an ignore time kept in SettingsStore. List fields that start as empty lists stay empty
 * rather than null when their key is missing.
 */
package com.talritix.manager.model.entity.shunting;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MMCommonConfig extends MMModel {


    /**
     * One entry of expectTimeList or orderStatusList. toString returns value alone, so anything
     * that renders the entry as text shows the value, not the key or desc.
     */
    public class KeyValue extends MMModel {
        public String key;
        public String value;
        public String desc;
        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Title and content pair used by paymentNoticekey and bcInstructions. option has no accessor
     * in this class.
     */
    public class Notice extends MMModel {
        private String content;
        private String title;
        private String option;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One choice in repay_cycle, pairing a desc text with its value.
     */
    public class RepayCycle extends MMModel{
        private String desc;
        private String value;

        public String getDesc() {
            return desc;
        }

        public String getValue() {
            return value;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static MMCommonConfig objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMCommonConfig.class);
    }

    public static class BusinessCircleBean {


        public static BusinessCircleBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, BusinessCircleBean.class);
        }


        public List<String> position_list;
        public List<String> salary;
        public List<String> years;
        public List<String> goods_type;

    }

    /**
     * Limit amounts and description texts for each recharge channel under the recharge key. There
     * are no setters, so values come only from parsing, and a missing amount reads as 0.
     */
    public static class RechargeBean {


        public static RechargeBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, RechargeBean.class);
        }


        private float alipayLimitAmount;
        private String alipayDesc;
        private float wechatLimitAmount;
        private String wechatDesc;
        private String yeePayDesc;
        private float yeePayLimitAmount;

        public String getAlipayDesc() {
            return alipayDesc;
        }

        public float getAlipayLimitAmount() {
            return alipayLimitAmount;
        }

        public String getWechatDesc() {
            return wechatDesc;
        }

        public float getWechatLimitAmount() {
            return wechatLimitAmount;
        }

        public String getYeePayDesc() {
            return yeePayDesc;
        }

        public float getYeePayLimitAmount() {
            return yeePayLimitAmount;
        }
    }

    public static class BankAlertModel {
        @SerializedName("show") private String show;

        /**
         * Kept as a string and parsed only inside needShow; it has no getter or setter.
         */
        @SerializedName("last_update_time") private String lastUpdateTime;
        @SerializedName("title") private String title;
        @SerializedName("list") private List<String> list;

        public List<String> getList() {
            return list;
        }

        public String getShow() {
            return show;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns true only when show is "1" and, if both times parse as longs, lastUpdateTime is
         * greater than the stored ignore time. The stored value is divided by 1000, so it is kept
         * in milliseconds while lastUpdateTime is compared in seconds. For example, a stored 5000
         * becomes 5, so an update time of "6" shows the alert and "5" does not. With nothing
         * stored, the default "0" lets any positive update time through.
         */
        public boolean needShow() {
            long lastUpdateTimeInt = 1;
            try {
                lastUpdateTimeInt = Long.parseLong(lastUpdateTime);
                long bankIgnoreTime = Long.parseLong(SettingsStore.getString("settings", "bank_alert_ignore_time", "0")) / 1000;//到秒
                return "1".equals(show) && (lastUpdateTimeInt > (bankIgnoreTime)) ;
            } catch (Exception e) {
                return "1".equals(show);
            }

        }

    }


    private List<String> carType;
    private List<String> carLength;
    /**
     * Stays 0 when the JSON carries no imgSize.
     */
    private int imgSize = 0;
    @SerializedName("out_fee_type") private ArrayList<String> outFeeType = new ArrayList<>();

    private String addressFileUrl;
    private String addressVersion;

    private String redPacketWebUrl;
    private String redpacket_banner_imgUrl;
    private String withdraw_fee_desc;
    private String withdraw_success_desc;
    private String credit_pay_name;

    @SerializedName("charge_desc") private String chargeDesc;
    private RechargeBean recharge;

    private ArrayList<Notice> paymentNoticekey = new ArrayList<>();

    @SerializedName("bank_list") private ArrayList<String> bankList = new ArrayList<>();

    @SerializedName("repay_mode_alert") private String repayModeAlert;
    @SerializedName("bank_alert") private BankAlertModel bankAlert;

    @SerializedName("bc_instructions") public ArrayList<Notice> bcInstructions = new ArrayList<>();
    /**
     * These public fields have no initialiser and read as null when their keys are absent.
     */
    public BusinessCircleBean business_circle;
    public ArrayList<KeyValue> expectTimeList;
    public ArrayList<KeyValue> orderStatusList;

    private ArrayList<RepayCycle> repay_cycle = new ArrayList<>();

    public List<String> getCarLength() {
        return carLength;
    }

    public List<String> getCarType() {
        return carType;
    }

    public void setCarLength(List<String> carLength) {
        this.carLength = carLength;
    }

    public void setCarType(List<String> carType) {
        this.carType = carType;
    }

    public String getAddressFileUrl() {
        return addressFileUrl;
    }

    public String getAddressVersion() {
        return addressVersion;
    }

    public ArrayList<String> getBankList() {
        return bankList;
    }

    public BankAlertModel getBankAlert() {
        return bankAlert;
    }


    public String getChargeDesc() {
        return chargeDesc;
    }

    public String getCredit_pay_name() {
        return credit_pay_name;
    }

    public int getImgSize() {
        return imgSize;
    }

    public List<String> getOutFeeType() {
        return outFeeType;
    }

    public RechargeBean getRecharge() {
        return recharge;
    }

    public String getRedPacketWebUrl() {
        return redPacketWebUrl;
    }

    public String getRedpacket_banner_imgUrl() {
        return redpacket_banner_imgUrl;
    }

    public String getRepayModeAlert() {
        return repayModeAlert;
    }

    public ArrayList<RepayCycle> getRepay_cycle() {
        return repay_cycle;
    }

    public String getWithdraw_fee_desc() {
        return withdraw_fee_desc;
    }

    public String getWithdraw_success_desc() {
        return withdraw_success_desc;
    }

}
