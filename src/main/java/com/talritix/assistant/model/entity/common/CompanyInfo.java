/*
 * Gson fills hasCashier from has_cashier, and the hasCashier() accessor returns it. When the key
 * is absent, the primitive field keeps its default of false.
 */
package com.talritix.assistant.model.entity.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 全局信息里的 company_info：当前公司的设置。
 */
public class CompanyInfo implements Serializable {

    /** 公司是否设了出纳；没有出纳时开单的返现、欠付等直接算已付 */
    @SerializedName("has_cashier")
    public boolean hasCashier;

    public boolean hasCashier() {
        return hasCashier;
    }
}
