/*
 * Holds one row of a payment-method list: an icon resource id, a description, a type and a
 * balance, each read and written through plain getters and setters.
 */
package com.talritix.manager.model.entity.bill;

/**
 * 支付方式（列表的一行：图标、说明、类型、余额）
 */
public class PayMethod {

    private int resId;
    /**
     * Text fields start as an empty string rather than null, so a row built without setters still
     * reads as empty text.
     */
    private String desc = "";
    private String type = "";
    /**
     * 余额；为空时不显示余额
     */
    private String account = "";

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
