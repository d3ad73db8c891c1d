package com.talritix.assistant.model.entity.report;

/**
 * A flattened row of the receivables tree: its level, its id and its parent's id ("-1" at the
 * top), whether it has children and is expanded, and the figures copied from its bean.
 */
public class ReceivableReportElement {

    private int level;
    private String id;
    private String parendId;
    private boolean hasChildren;
    private boolean expanded;

    public String name;
    public String route;
    public String comId;
    public String totalReceivable;
    public String payBilling;
    public String payArrival;
    public String payCredit;
    public String payCoDelivery;
    public String owedMonthlyReceipt;

    public ReceivableReportElement(int level, String id, String parendId, boolean hasChildren, boolean expanded) {
        this.level = level;
        this.id = id;
        this.parendId = parendId;
        this.hasChildren = hasChildren;
        this.expanded = expanded;
    }

    public int getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    public String getParendId() {
        return parendId;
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
