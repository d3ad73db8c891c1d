/*
 * Holds one credit-related message read from JSON by Gson, and turns a subset of its fields into
 * display text for a given message-type code. objectFromData fills the fields, with
 * @SerializedName tying each JSON key to a field. getDescContent then reads those fields, through
 * getters or directly, and joins them with newlines. Setters exist for only some fields, so the
 * rest are set by parsing alone.
 */
package com.talritix.manager.model.entity.message;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

public class MMMsgCredit extends MMModel{

    @SerializedName("bill_type")
    private String bill_type;
    @SerializedName("amount")
    private String amount;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("alert")
    private String alert;
    @SerializedName("date")
    private String date;
    @SerializedName("reason")
    private String reason;
    @SerializedName("bill_amount")
    private String bill_amount;
    @SerializedName("bill_date")
    private String bill_date;
    @SerializedName("punish_info")
    private String punish_info;
    @SerializedName("punish_amount")
    private String punish_amount;
    @SerializedName("punish_desc")
    private String punish_desc;
    /**
     * From here on the Java field names differ from their JSON keys (bill_status is stored in
     * billStatus), so renaming a key must change the annotation, not the field.
     */
    @SerializedName("bill_status")
    private String billStatus;
    @SerializedName("bill_status_desc")
    private String billStatusDesc;
    @SerializedName("bill_id")
    private String billId;

    /**
     * These four are public and have no accessors, so callers read them directly; getDescContent
     * reads createTime and refuseReason for types 25 and 26.
     */
    @SerializedName("apply_amount")
    public String applyAmount;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("refuse_reason")
    public String refuseReason;
    @SerializedName("record_id")
    public String recordId;

    public MMMsgCredit(){
    }
    
    /**
     * Delegates to the shared Gson instance; keys absent from the JSON leave their fields null,
     * and malformed JSON fails inside Gson rather than here.
     */
    public static MMMsgCredit objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMMsgCredit.class);
    }
    
    public String getAlert() {
        return alert;
    }

    public String getAmount() {
        return amount;
    }

    public String getBillAmount() {
        return bill_amount;
    }

    public String getBillDate() {
        return bill_date;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getBillStatusDesc() {
        return billStatusDesc;
    }

    public String getBillType() {
        return bill_type;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    // Builds the message body text for the given message type code
    public String getDescContent(int type) {
        // The int is switched on as its decimal string, so 16 matches "16"; any code not listed
        // matches no case and the method returns an empty string. A field Gson left null is
        // appended as the text "null".
        StringBuilder sb = new StringBuilder();
        switch (String.valueOf(type)) {
            // Type 16 gives three lines with no trailing newline, for example bill_amount "100"
            // yields "账单金额: 100\n账期: …\n罚息日: …".
            case "16":
                sb.append("账单金额: ").append(getBillAmount()).append("\n");
                sb.append("账期: ").append(getBillDate()).append("\n");
                sb.append("罚息日: ").append(getPunishInfo());
                break;
            // Types 15 and 18 share one layout: bill date, punish info, then the expected daily
            // punish amount.
            case "15":
            case "18":
                sb.append("账期: ").append(getBillDate()).append("\n");
                sb.append("罚息日: ").append(getPunishInfo()).append("\n");
                sb.append("预计每日罚息: ").append(getPunishAmount());
                break;
            case "14":
                sb.append(getAlert()).append("\n");
                sb.append(getDate());
                break;
            // Same as type 14, with a refusal-reason line inserted between the alert and the date.
            case "17":
                sb.append(getAlert()).append("\n");
                sb.append("拒绝原因: ").append(getReason()).append("\n");
                sb.append(getDate());
                break;
            // Types 25 and 26 read desc and createTime straight from the fields, not from getDate
            // or the alert, so they use a different source for the time line than types 14 and 17.
            case "25":
                sb.append(desc).append("\n");
                sb.append(createTime);
                break;
            case "26":
                sb.append(desc).append("\n");
                sb.append("拒绝原因：").append(refuseReason).append("\n");
                sb.append(createTime);
                break;

        }
        return sb.toString();
    }

    public String getPunishAmount() {
        return punish_amount;
    }

    public String getPunishDesc() {
        return punish_desc;
    }

    public String getPunishInfo() {
        return punish_info;
    }

    public String getReason() {
        return reason;
    }

    public String getTitle() {
        return title;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
