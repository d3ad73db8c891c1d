/*
 * Describes one expense entry of a reimbursement bill, with order, batch, truck, subject and
 * amount fields, and builds a short summary of it for display. Defaults apply when keys are
 * absent: id is "-1", invert and direction are "1", and belong and assist are empty but non-null
 * objects.
 */
package com.talritix.assistant.model.entity.reimburse;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReInfoBean implements Serializable {

    @SerializedName("order_num")
    public String orderNum = "";
    @SerializedName("invert")
    public String invert = "1";
    @SerializedName("direction")
    public String direction = "1";
    @SerializedName("id")
    public String id = "-1";
    @SerializedName("subject_code")
    public String subjectCode = "";
    @SerializedName("batch_num")
    public String batchNum = "";
    @SerializedName("batch_id")
    public String batchId = "";
    /**
     * abstract is a Java keyword, hence the X suffix on the field name.
     */
    @SerializedName("abstract")
    public String abstractX = "";
    @SerializedName("expense_id")
    public String expenseId = "";//费用分录ID
    @SerializedName("truck_num")
    public String truckNum = "";
    @SerializedName("subject_id")
    public String subjectId = "";//科目ID
    @SerializedName("expense")
    public String expense = "";//分录金额
    @SerializedName("amount")
    public  String amount = "";//记录数量
    @SerializedName("truck_id")
    public String truckId = "";//车辆ID
    @SerializedName("subject_name")
    public String subjectName = "";
    @SerializedName("belong")
    public BelongInfo belong = new BelongInfo();
    @SerializedName("assist")
    public ArrayList<String> assist = new ArrayList<String>();

    /**
     * Joins up to four labeled parts in this order: order number, batch number, truck number, then
     * abstract. They are separated by a full-width comma, and null or empty values are skipped;
     * with none set it returns an empty string.
     */
    public String getReInfoShowText() {
        ArrayList<String> texts = new ArrayList<>();
        if (!TextUtils.isEmpty(orderNum)) {
            texts.add(String.format("运单号(%s)",orderNum));
        }
        if (!TextUtils.isEmpty(batchNum)) {
            texts.add(String.format("批次号(%s)",batchNum));
        }
        if (!TextUtils.isEmpty(truckNum)) {
            texts.add(String.format("车牌号(%s)",truckNum));
        }
        if (!TextUtils.isEmpty(abstractX)) {
            texts.add(String.format("摘要(%s)",abstractX));
        }
        return TextUtils.join("，",texts);
    }
}
