package com.talritix.assistant.model.entity.report;

/**
 * A flattened row of the cargo volume tree: its level, its own sn and its parent's sn, whether it
 * has children and is expanded, and the figures copied from its VolumeReportBean.
 */
public class VolumeReportElement {

    private int level;
    private int parentSn;
    private boolean hasChildren;
    private boolean expanded;

    public String id;
    public int sn;

    public String name;
    public String billingMonth;
    public String billingDay;
    public String route;
    public String comId;
    public String goodsCount;
    public String gWeight;
    public String gVolume;
    public String totalPrice;
    public String cashreturn;
    public String discount;
    public String coDelivery;
    public String payCoDelivery;
    public String payCredit;
    public String payOwed;
    public String payMonthly;
    public String payReceipt;
    public String owedMonthlyReceipt;
    public String cashreturnDiscount;

    public VolumeReportElement(int level, String id, int parentSn, boolean hasChildren, boolean expanded) {
        this.level = level;
        this.id = id;
        this.parentSn = parentSn;
        this.hasChildren = hasChildren;
        this.expanded = expanded;
    }

    public int getLevel() {
        return level;
    }

    public int getParentSn() {
        return parentSn;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
