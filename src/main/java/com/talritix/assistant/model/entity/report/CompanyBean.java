/*
 * A row of the detail report that also acts as a tree node: treeParent and childrens link the
 * rows, and isExpand records whether a node is open. The three keys prefixed with "Order|" carry
 * the money fields, while level and icon are plain ints that this class never reads.
 */
package com.talritix.assistant.model.entity.report;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 总表数据Bean
 */
public class CompanyBean {

    public String name;
    public String id;


    public int icon;
    public int level;


    public boolean isExpand = false;

    // 树形结构=========
    public CompanyBean treeParent;
    public ArrayList<CompanyBean> childrens = new ArrayList<>();

    //扩展数据
    public String tr_num;
    @SerializedName("Order|actual_price")
    public String actual_price;
    @SerializedName("Order|main_bus_income")
    public String main_bus_income;
    @SerializedName("Order|profit")
    public String profit;


    public boolean isLeaf() {
        return childrens.isEmpty();
    }

    public boolean isRoot() {
        return treeParent == null;
    }

    public boolean isParentExpand() {
        return (treeParent != null) && (treeParent.isExpand);
    }

    /**
     * Expanding changes only this node, but collapsing cascades to every descendant, so reopening
     * a parent later shows its children folded.
     */
    public void setExpand(boolean isExpanded) {
        this.isExpand = isExpanded;
        if (!isExpanded) {
            for (CompanyBean child : childrens) {
                child.setExpand(isExpanded);
            }
        }
    }

    public static CompanyBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, CompanyBean.class);
    }

}
