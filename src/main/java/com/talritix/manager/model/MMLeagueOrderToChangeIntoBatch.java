/*
 * Holds the summary of one transfer batch: counts, volume, weight and price of its waybills, the
 * unit used for the counts, the batch id, number and time, and the upstream partner name. Every
 * value is a String behind a plain getter and setter, so this class does no parsing, formatting or
 * defaulting, and it is Serializable because all its fields are Strings.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

public class MMLeagueOrderToChangeIntoBatch extends MMModel implements Serializable {


    /**
     * down_numbers : 运单件数
     * down_volume : 运单体积
     * down_weight : 运单重量
     * PacketMode : 件数单位
     * totalPrice : 运单价格
     * transfer_batch_id : 批次id
     * transfer_batch_num : 编号
     * transfer_time : 创建于：时间
     * up_partner_name : 分拨中心
     */

    private String down_numbers;
    /**
     * Counts, volume and weight stay strings, so any sums or unit conversions happen in the code
     * that reads them.
     */
    private String down_volume;
    private String down_weight;

    private String PacketMode;
    private String totalPrice;

    private String transfer_batch_id;
    private String transfer_batch_num;
    /**
     * Kept as a raw string; no date parsing or time zone handling is done here.
     */
    private String transfer_time;

    private String up_partner_name;

    public String getDown_numbers() {
        return down_numbers;
    }

    public void setDown_numbers(String down_numbers) {
        this.down_numbers = down_numbers;
    }

    public String getDown_volume() {
        return down_volume;
    }

    public void setDown_volume(String down_volume) {
        this.down_volume = down_volume;
    }

    public String getDown_weight() {
        return down_weight;
    }

    public void setDown_weight(String down_weight) {
        this.down_weight = down_weight;
    }


    /**
     * Unlike MMLeagueOrder.getPacketMode, this returns the stored value unchanged, so it can be
     * null.
     */
    public String getPacketMode() {
        return PacketMode;
    }

    public void setPacketMode(String PacketMode) {
        this.PacketMode = PacketMode;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTransfer_batch_id() {
        return transfer_batch_id;
    }

    public void setTransfer_batch_id(String transfer_batch_id) {
        this.transfer_batch_id = transfer_batch_id;
    }

    public String getTransfer_batch_num() {
        return transfer_batch_num;
    }

    public void setTransfer_batch_num(String transfer_batch_num) {
        this.transfer_batch_num = transfer_batch_num;
    }

    public String getTransfer_time() {
        return transfer_time;
    }

    public void setTransfer_time(String transfer_time) {
        this.transfer_time = transfer_time;
    }


    public String getUp_partner_name() {
        return up_partner_name;
    }

    public void setUp_partner_name(String up_partner_name) {
        this.up_partner_name = up_partner_name;
    }
}
