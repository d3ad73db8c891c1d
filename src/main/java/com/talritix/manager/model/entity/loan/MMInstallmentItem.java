/*
 * Models one instalment of a bill repayment record: an id, amount, due time, remaining amount to
 * pay, fine and a nested Status code and description. It is filled from an org.json object by
 * fromJSON and passed between Android components as a Parcelable, and Status is Parcelable too.
 * fromJSON reuses the existing Status instance, and the Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.talritix.manager.model.entity.loan;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

/**
 * 账单还款记录 Model
 */
public class MMInstallmentItem extends MMModel implements Parcelable {
    /**
     * instalmentId : 4v170403364358327916f
     * amount : 597.2 （实际应还，包含罚金、罚息）
     * status : {"code":"4","desc":"已逾期"}
     * desc : 优先归还罚息、罚金，金额597.2，剩余本金555.1
     * time : 2017-04-10
     * needPay : 543.5 (剩余应还，不包含罚金、罚息)
     * fineAmount : 476.0 (剩余罚金)
     */

    private String instalmentId = "";
    private String amount = "";
    /**
     * Starts as an empty Status so fromJSON can call status.fromJSON without a null check; if
     * setStatus is given null, fromJSON throws NullPointerException.
     */
    private Status status = new Status();

    private String desc = "";
    private String time = "";
    private String needPay = "";
    private String fineAmount = "";

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFineAmount() {
        return fineAmount;
    }



    public String getInstalmentId() {
        return instalmentId;
    }



    public String getNeedPay() {
        return needPay;
    }


    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 账单状态
     */
    public static class Status implements Parcelable {
        /**
         * Rebuilds a Status from a Parcel through the protected constructor; newArray lets the
         * platform allocate typed arrays.
         */
        public static final Creator<Status> CREATOR = new Creator<Status>() {
            @Override
            public Status createFromParcel(Parcel in) {
                return new Status(in);
            }

            @Override
            public Status[] newArray(int size) {
                return new Status[size];
            }
        };
        /**
         * code : 4
         * desc : 已逾期
         */

        private String code = "";
        private String desc = "";

        public Status() {

        }

        protected Status(Parcel in) {
            code = in.readString();
            desc = in.readString();
        }

        /**
         * Note the argument order: desc comes first and code second, the reverse of the field
         * order.
         */
        public Status(String desc, String code) {
            this.desc = desc;
            this.code = code;
        }

        /**
         * A null json resets both fields to "" rather than leaving them as they were, and missing
         * keys also become "". Returns this, e.g. {"code":"4"} gives code "4" and desc "".
         */
        public Status fromJSON(JSONObject json) {
            if (json != null) {
                code = json.optString("code", "");
                desc = json.optString("desc", "");
            } else {
                code = "";
                desc = "";
            }
            return this;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes code then desc, matching the read order in the Parcel constructor.
            dest.writeString(code);
            dest.writeString(desc);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the Parcel constructor: seven values, with status written as a nested Parcelable
     * between amount and desc.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(instalmentId);
        dest.writeString(amount);
        dest.writeParcelable(status, flags);
        dest.writeString(desc);
        dest.writeString(time);
        dest.writeString(needPay);
        dest.writeString(fineAmount);
    }

    protected MMInstallmentItem(Parcel in) {
        instalmentId = in.readString();
        amount = in.readString();
        // Passes Status's class loader so the nested class can be resolved; a status written as
        // null comes back as null.
        status = in.readParcelable(Status.class.getClassLoader());
        desc = in.readString();
        time = in.readString();
        needPay = in.readString();
        fineAmount = in.readString();
    }

    public MMInstallmentItem() {

    }

    public static final Creator<MMInstallmentItem> CREATOR = new Creator<MMInstallmentItem>() {
        @Override
        public MMInstallmentItem createFromParcel(Parcel in) {
            return new MMInstallmentItem(in);
        }

        @Override
        public MMInstallmentItem[] newArray(int size) {
            return new MMInstallmentItem[size];
        }
    };

    /**
     * obj must be non-null; each missing key becomes "", and the status object goes through
     * Status.fromJSON, which resets the fields to "" when it is absent.
     */
    public MMInstallmentItem fromJSON(JSONObject obj) {
        instalmentId = obj.optString("instalmentId", "");
        amount = obj.optString("amount", "");
        desc = obj.optString("desc", "");
        time = obj.optString("time", "");
        status = status.fromJSON(obj.optJSONObject("status"));
        needPay = obj.optString("needPay", "");
        fineAmount = obj.optString("fineAmount", "");
        return this;
    }

}
