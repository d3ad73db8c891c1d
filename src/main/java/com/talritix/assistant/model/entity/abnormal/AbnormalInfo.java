/*
 * Gson-mapped body of one abnormal record: who added it and when, its type and expense, quantity
 * and price, the payee and duty parties with their segment and downstream, and attached images.
 * Every scalar is a String, so amounts and timestamps arrive unparsed and callers convert them.
 * Several keys such as duty_company_id, payee_company_id, add_user_id and assign_company_id share
 * their names with option lists in AbnormalListResponse.DataSet.
 */
package com.talritix.assistant.model.entity.abnormal;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AbnormalInfo {
    /**
     * 异常对象ID
     */
    @SerializedName("od_link_id")
    public String orderId;

    @SerializedName("add_time")
    public String addTime;

    /**
     * No annotation, so Gson binds it by its Java name.
     */
    public String state;

    @SerializedName("number")
    public String number;

    @SerializedName("type")
    public String type;

    @SerializedName("abn_expense")
    public String abnExpense;

    /*运单基础信息ID*/
    @SerializedName("od_basic_id")
    public String odBasicId;

    @SerializedName("rmk")
    public String remark;

    /**
     * Each element is deserialized as an ImageBean; the list is null when the key is absent.
     */
    @SerializedName("add_imgs")
    public ArrayList<ImageBean> addImgs;

    @SerializedName("quantity")
    public String quantity;

    @SerializedName("payee_downstream")
    public String payeeDownstream;

    @SerializedName("payee_segment_name")
    public String payeeSegmentName;

    @SerializedName("payee_user_id")
    public String payeeUserId;

    @SerializedName("payee_company_id")
    public String payeeCompanyId;

    @SerializedName("duty_user_id")
    public String dutyUserId;

    @SerializedName("duty_company_id")
    public String dutyCompanyId;

    @SerializedName("duty_segment_name")
    public String dutySegmentName;

    @SerializedName("duty_downstream")
    public String dutyDownstream;

    /**
     * Kept as text, so an empty or non-numeric value passes through unchanged.
     */
    @SerializedName("abnormal_price")
    public String abnormalPrice;

    @SerializedName("add_user_id")
    public String addUserId;

    @SerializedName("add_company_id")
    public String addCompanyId;

    @SerializedName("assign_company_id")
    public String assignCompany_id;

    /**
     * A plain list of strings here, while DataSet keeps the same key as a list of KeyValue
     * options.
     */
    @SerializedName("assign_permission")
    public ArrayList<String> assignPermission;
}
