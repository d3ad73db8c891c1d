/*
 * Gson fills the private fields from the report's snake_case keys, including the recursive
 * children list, and getters expose them read-only. Nothing here converts the String figures to
 * numbers. The tree-state fields have no @SerializedName and are set after parsing. Gson would
 * still fill them if a key with the exact field name appeared.
 */
package com.talritix.assistant.model.entity.report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One net point of the vehicle card report: the day's and the month's departures (b*, mB*) and
 * waybills (o*, mO*), and its child net points. level, pId, isExpand, isShow, isAdd and checked
 * are the tree state BIReportCardAdapter keeps.
 */
public class BIReportCardBean {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * hasChild is a String, so test its value as text, not as a boolean.
     */
    @SerializedName("has_child")
    private String hasChild;
    /**
     * Day departure figures come first and the month ones (m_b_ keys) follow in the same order, so
     * each b field has an m_b twin. The same pairing holds for order_num and the o_ fields against
     * their m_ keys.
     */
    @SerializedName("b_count")
    private String bCount;
    @SerializedName("b_n")
    private String bN;
    @SerializedName("b_weight")
    private String bWeight;
    @SerializedName("b_volume")
    private String bVolume;
    @SerializedName("b_tr_trans_f_total")
    private String bTrTransFTotal;
    @SerializedName("m_b_count")
    private String mBCount;
    @SerializedName("m_b_n")
    private String mBN;
    @SerializedName("m_b_weight")
    private String mBWeight;
    @SerializedName("m_b_volume")
    private String mBVolume;
    @SerializedName("m_b_tr_trans_f_total")
    private String mBTrTransFTotal;
    @SerializedName("order_num")
    private String orderNum;
    @SerializedName("o_n")
    private String oN;
    @SerializedName("o_weight")
    private String oWeight;
    @SerializedName("o_volume")
    private String oVolume;
    @SerializedName("o_actual_price")
    private String oActualPrice;
    @SerializedName("o_total_price")
    private String oTotalPrice;
    @SerializedName("m_order_num")
    private String mOrderNum;
    @SerializedName("m_o_n")
    private String mON;
    @SerializedName("m_o_weight")
    private String mOWeight;
    @SerializedName("m_o_volume")
    private String mOVolume;
    @SerializedName("m_o_actual_price")
    private String mOActualPrice;
    @SerializedName("m_o_total_price")
    private String mOTotalPrice;
    /**
     * childrenList is null when children is missing, so code that walks the tree must check it
     * before recursing.
     */
    @SerializedName("children")
    private List<BIReportCardBean> childrenList;

    /**
     * level, pId, isExpand, isShow and isAdd are public and written directly. checked is private
     * and changes only through setChecked.
     */
    public int level;
    public String pId;
    public boolean isExpand;
    public boolean isShow;
    public boolean isAdd;
    private boolean checked;

    /**
     * Server fields have getters but no setters, so outside this class they change only through
     * parsing.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHasChild() {
        return hasChild;
    }

    /**
     * Getter names keep the key's letter case (getBN for b_n, getMBN for m_b_n), so search for a
     * getter by its key rather than by Java bean naming.
     */
    public String getBCount() {
        return bCount;
    }

    public String getBN() {
        return bN;
    }

    public String getBWeight() {
        return bWeight;
    }

    public String getBVolume() {
        return bVolume;
    }

    public String getBTrTransFTotal() {
        return bTrTransFTotal;
    }

    public String getMBCount() {
        return mBCount;
    }

    public String getMBN() {
        return mBN;
    }

    public String getMBWeight() {
        return mBWeight;
    }

    public String getMBVolume() {
        return mBVolume;
    }

    public String getMBTrTransFTotal() {
        return mBTrTransFTotal;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getON() {
        return oN;
    }

    public String getOWeight() {
        return oWeight;
    }

    public String getOVolume() {
        return oVolume;
    }

    public String getOActualPrice() {
        return oActualPrice;
    }

    public String getOTotalPrice() {
        return oTotalPrice;
    }

    public String getMOrderNum() {
        return mOrderNum;
    }

    public String getMON() {
        return mON;
    }

    public String getMOWeight() {
        return mOWeight;
    }

    public String getMOVolume() {
        return mOVolume;
    }

    public String getMOActualPrice() {
        return mOActualPrice;
    }

    public String getMOTotalPrice() {
        return mOTotalPrice;
    }

    /**
     * Returns the parsed list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<BIReportCardBean> getChildrenList() {
        return childrenList;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * setChecked is the only setter, and it changes this node alone, not its children.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
