/*
 * Describes one collected payment row: who paid, the freight, the red-packet deduction, the amount
 * actually received, the time, a remark and a note, all exposed read-only through getters.
 */
package com.talritix.manager.model.entity.redpackets;

import java.io.Serializable;

/**
 * 收款记录（线上支付成功的收款，含红包抵扣）；Gson 解析，缺少的字段为 null。
 */
public class MMCollectionModel implements Serializable {

    private String name; // 付款人
    private String transPrice; // 运费
    private String couponPrice; // 红包抵扣
    /**
     * Kept as text like the other amounts. The class does not compute it from transPrice and
     * couponPrice, so it shows whatever the server sent.
     */
    private String actualPrice; // 实收金额
    private String collectTime; // 收款时间
    private String remark; // 备注
    private String desc; // 说明

    public String getName() {
        return name;
    }

    public String getTransPrice() {
        return transPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getDesc() {
        return desc;
    }
}
