/*
 * Models for goods on a waybill. Each item carries load and unload state codes with their display
 * texts and a serial number. OrderGoodsInfo carries count strings, and LoadGoodsListResponse
 * groups an order id with two pairs, each a summary plus an item list. None of the item fields has
 * a setter, so in this code they are only ever read.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.List;

public class GoodsItemForWaybill extends MMModel {
    private String load_state;
    private String load_state_disp;
    private String unload_state;
    private String unload_state_disp;
    private String goods_serial_num;

    public String getGoods_serial_num() {
        return goods_serial_num;
    }

    public String getLoad_state() {
        return load_state;
    }

    public String getLoad_state_disp() {
        return load_state_disp;
    }

    public String getUnload_state() {
        return unload_state;
    }

    public String getUnload_state_disp() {
        return unload_state_disp;
    }

    /**
     * Goods counts held as strings, including the pending to_load and to_unload figures; numbers
     * is the only one with a setter, and none is parsed into a number here.
     */
    public static class OrderGoodsInfo extends MMModel {
        private String load_numbers;
        private String unload_numbers;
        private String to_load_numbers;
        private String numbers;
        private String to_unload_numbers;

        public String getLoad_numbers() {
            return load_numbers;
        }

        public String getUnload_numbers() {
            return unload_numbers;
        }

        public String getTo_load_numbers() {
            return to_load_numbers;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getTo_unload_numbers() {
            return to_unload_numbers;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }
    }

    /**
     * Pairs goods_info with goods_list and from_goods_info with from_goods_list, each a summary
     * next to its items, under one order_id, which is the only field here with a setter.
     */
    public static class LoadGoodsListResponse extends MMModel {
        private OrderGoodsInfo goods_info;
        private List<GoodsItemForWaybill> goods_list;
        private String order_id;
        private OrderGoodsInfo from_goods_info;
        private List<GoodsItemForWaybill> from_goods_list;

        public OrderGoodsInfo getFrom_goods_info() {
            return from_goods_info;
        }

        public List<GoodsItemForWaybill> getFrom_goods_list() {
            return from_goods_list;
        }

        public OrderGoodsInfo getGoods_info() {
            return goods_info;
        }

        public List<GoodsItemForWaybill> getGoods_list() {
            return goods_list;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }

}
