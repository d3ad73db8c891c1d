/*
 * Holds the detail of one shuttle order as parsed from JSON: scalar order fields, a list of goods
 * lines and a list of per-order state rows. Each of the three classes has a static objectFromData
 * that hands the whole string to the shared Gson instance from GsonProvider. There is no
 * @SerializedName here, so JSON keys must match the snake_case field names exactly. Some fields
 * have only getters and change only through parsing, while others also have setters so callers can
 * overwrite them after parsing. The toString methods print every field for logging and debugging.
 */
package com.talritix.manager.model.entity;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.List;

/**
 * Top-level detail object; the two nested classes below describe the elements of its goods_info
 * and order_info arrays.
 */
public class ShuttleGoodsDetailData extends MMModel {

    /**
     * This field, unshuttle_numbers, actual_unload_numbers and ununload_numbers are counts kept as
     * String. Any arithmetic needs parsing by the caller, and each one is null when its key is
     * missing from the JSON.
     */
    private String actual_shuttle_numbers;
    private String order_num;
    private String billing_date;
    private String start_city;
    private String to_city;
    private String consignor_name;
    private String consignee_name;
    /**
     * Also a String, so its formatting is whatever the payload sends; no rounding or number
     * handling happens in this class.
     */
    private String total_price;
    private String payment_mode;
    private String unshuttle_numbers;
    private String actual_unload_numbers;
    private String ununload_numbers;
    /**
     * Nested JSON arrays are parsed into these lists. An absent key leaves the list null rather
     * than empty, so callers should check before iterating.
     */
    private List<GoodsInfoEntity> goods_info;
    private List<OrderInfoEntity> order_info;

    /**
     * Parses str into a new instance. Gson throws JsonSyntaxException on malformed JSON and
     * returns null when str is null.
     */
    public static ShuttleGoodsDetailData objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ShuttleGoodsDetailData.class);
    }

    /**
     * No setter exists for this field or for the other count fields, so these values come only
     * from parsing.
     */
    public String getActual_shuttle_numbers() {
        return actual_shuttle_numbers;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getBilling_date() {
        return billing_date;
    }

    public void setBilling_date(String billing_date) {
        this.billing_date = billing_date;
    }

    public String getStart_city() {
        return start_city;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getTo_city() {
        return to_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public String getConsignor_name() {
        return consignor_name;
    }

    public void setConsignor_name(String consignor_name) {
        this.consignor_name = consignor_name;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getUnshuttle_numbers() {
        return unshuttle_numbers;
    }

    public String getActual_unload_numbers() {
        return actual_unload_numbers;
    }

    public String getUnunload_numbers() {
        return ununload_numbers;
    }

    public List<GoodsInfoEntity> getGoods_info() {
        return goods_info;
    }

    public List<OrderInfoEntity> getOrder_info() {
        return order_info;
    }

    @Override
    public String toString() {
        // The count fields are printed without quotes and the text fields inside quotes; a null
        // field prints as the word null in either form.
        return "ShuttleGoodsDetailData{" +
                "actual_shuttle_numbers=" + actual_shuttle_numbers +
                ", order_num='" + order_num + '\'' +
                ", billing_date='" + billing_date + '\'' +
                ", start_city='" + start_city + '\'' +
                ", to_city='" + to_city + '\'' +
                ", consignor_name='" + consignor_name + '\'' +
                ", consignee_name='" + consignee_name + '\'' +
                ", total_price='" + total_price + '\'' +
                ", payment_mode='" + payment_mode + '\'' +
                ", unshuttle_numbers=" + unshuttle_numbers +
                ", actual_unload_numbers=" + actual_unload_numbers +
                ", ununload_numbers=" + ununload_numbers +
                ", goods_info=" + goods_info +
                ", order_info=" + order_info +
                '}';
    }

    /**
     * One goods line; each field maps one-to-one to a key inside an element of goods_info.
     */
    public static class GoodsInfoEntity extends MMModel {

        private String goods_name;
        private String numbers;
        private String weight;
        private String volume;
        /**
         * Has a getter but no setter, so it changes only through parsing.
         */
        private String packet_mode;

        /**
         * Parses a single goods element on its own, using the same Gson instance as the outer
         * class.
         */
        public static GoodsInfoEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, GoodsInfoEntity.class);
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getNumbers() {
            return numbers;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getPacket_mode() {
            return packet_mode;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        @Override
        public String toString() {
            return "GoodsInfoEntity{" +
                    "goods_name='" + goods_name + '\'' +
                    ", numbers=" + numbers +
                    ", weight=" + weight +
                    ", volume=" + volume +
                    ", packet_mode='" + packet_mode + '\'' +
                    '}';
        }
    }

    /**
     * One row of order_info: a sequence value and two state texts, all read-only after parsing
     * because none has a setter.
     */
    public static class OrderInfoEntity extends MMModel {

        private String seq;
        private String shuttle_state_text;
        private String unload_state_text;

        public static OrderInfoEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, OrderInfoEntity.class);
        }

        public String getSeq() {
            return seq;
        }

        public String getShuttle_state_text() {
            return shuttle_state_text;
        }

        public String getUnload_state_text() {
            return unload_state_text;
        }

        @Override
        public String toString() {
            return "OrderInfoEntity{" +
                    "seq='" + seq + '\'' +
                    ", shuttle_state_text='" + shuttle_state_text + '\'' +
                    ", unload_state_text='" + unload_state_text + '\'' +
                    '}';
        }
    }
}
