/*
 * Holds the details of one transfer batch: waybill counts by acceptance state, partner and manager
 * names, the batch freight and time, and several upstream price totals. All twelve fields are
 * Strings, so the class does no arithmetic and any totals or comparisons are left to its callers.
 * Several accessors do not share their field's name, which matters when searching for where a
 * value is read or written.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

public class MMLeagueOrderToChangeIntoBatchDetail extends MMModel implements Serializable {


    /**
     * down_accepted_order_count : 已接单
     * down_orders_count : 运单数
     * down_to_accept_order_count : 待接单
     * partner_name : fenbo
     * transfer_price : 批次运费
     * transfer_time : 创建时间;
     * up_transfer_handling_price : 搬运费合计
     * up_transfer_misc_price : 其他费合计
     */

    private String down_accepted_order_count;
    private String down_orders_count;
    private String down_to_accept_order_count;
    private String partner_name;
    /**
     * trans_manager_name and the delivery, freight and pick-goods prices are missing from the
     * field list above, but they are stored and accessed the same way as the others.
     */
    private String trans_manager_name;
    private String transfer_price;
    private String transfer_time;
    private String up_transfer_delivery_price;
    private String up_transfer_freight_price;
    private String up_transfer_handling_price;
    private String up_transfer_misc_price;
    private String up_transfer_pick_goods_price;


    /**
     * Drops the down_ prefix: this pair reads and writes down_accepted_order_count, just as the
     * Orders_count and To_accept_order_count pairs below map to down_orders_count and
     * down_to_accept_order_count.
     */
    public String getAccepted_order_count() {
        return down_accepted_order_count;
    }

    public void setAccepted_order_count(String down_accepted_order_count) {
        this.down_accepted_order_count = down_accepted_order_count;
    }

    public String getOrders_count() {
        return down_orders_count;
    }

    public void setOrders_count(String down_orders_count) {
        this.down_orders_count = down_orders_count;
    }

    public String getTo_accept_order_count() {
        return down_to_accept_order_count;
    }

    public void setTo_accept_order_count(String down_to_accept_order_count) {
        this.down_to_accept_order_count = down_to_accept_order_count;
    }

    public String getPartner_name() {
        return partner_name;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    public String getTrans_manager_name() {
        return trans_manager_name;
    }

    public void setTrans_manager_name(String trans_manager_name) {
        this.trans_manager_name = trans_manager_name;
    }

    /**
     * getTransPrice and setTransPrice are the accessors for transfer_price; no accessor uses that
     * field's own name.
     */
    public String getTransPrice() {
        return transfer_price;
    }

    public void setTransPrice(String transfer_price) {
        this.transfer_price = transfer_price;
    }

    public String getTransfer_time() {
        return transfer_time;
    }

    public void setTransfer_time(String transfer_time) {
        this.transfer_time = transfer_time;
    }

    /**
     * Four separate up_transfer price strings are kept with the handling and misc totals; nothing
     * here adds them up or compares them with transfer_price.
     */
    public String getUp_transfer_delivery_price() {
        return up_transfer_delivery_price;
    }

    public void setUp_transfer_delivery_price(String up_transfer_delivery_price) {
        this.up_transfer_delivery_price = up_transfer_delivery_price;
    }

    public String getUp_transfer_freight_price() {
        return up_transfer_freight_price;
    }

    public void setUp_transfer_freight_price(String up_transfer_freight_price) {
        this.up_transfer_freight_price = up_transfer_freight_price;
    }

    public String getUp_transfer_handling_price() {
        return up_transfer_handling_price;
    }

    public void setUp_transfer_handling_price(String up_transfer_handling_price) {
        this.up_transfer_handling_price = up_transfer_handling_price;
    }

    public String getUp_transfer_misc_price() {
        return up_transfer_misc_price;
    }

    public void setUp_transfer_misc_price(String up_transfer_misc_price) {
        this.up_transfer_misc_price = up_transfer_misc_price;
    }

    public String getUp_transfer_pick_goods_price() {
        return up_transfer_pick_goods_price;
    }

    public void setUp_transfer_pick_goods_price(String up_transfer_pick_goods_price) {
        this.up_transfer_pick_goods_price = up_transfer_pick_goods_price;
    }
}
