/*
 * Models a shuttle batch listing parsed from JSON: one summary object for the batch and a list of
 * the orders on it. Each class parses a JSON string through the shared Gson instance from
 * GsonProvider in its objectFromData. The summary can arrive under either the total_info key or
 * the total key, so two payload shapes feed the same field. Each order also carries a selection
 * flag, kept next to its parsed fields, that the caller toggles per row.
 */
package com.talritix.manager.model.entity;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShuttleOrderListData extends MMModel {

    /**
     * Gson reads this field from total_info or, if that is absent, from total. If a payload
     * carries both keys, the one that appears later in the JSON wins. When serialising, Gson
     * writes it back under total_info only.
     */
    @SerializedName(alternate = {"total"}, value = "total_info")
    private TotalInfoEntity total_info;
    /**
     * Null when order_list is absent from the JSON; setOrder_list lets a caller replace the parsed
     * list as a whole.
     */
    private List<OrderListEntity> order_list;

    public static ShuttleOrderListData objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ShuttleOrderListData.class);
    }

    public TotalInfoEntity getTotal_info() {
        return total_info;
    }

    public List<OrderListEntity> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListEntity> order_list) {
        this.order_list = order_list;
    }

    /**
     * Batch-level summary: counts, state, truck and driver details and the shuttle destination
     * point.
     */
    public static class TotalInfoEntity extends MMModel {

        /**
         * Counts are Strings, as in the rest of these models, so numeric comparisons need parsing
         * first.
         */
        private String numbers;
        private String actual_unload_numbers;
        private String batch_state;
        private String order_count;

        private String truck_time;
        private String car_number;
        private String remark;

        /**
         * The only int field in this class. A missing key leaves it at 0, which cannot be told
         * apart from an explicit 0.
         */
        private int car_record_flag;
        private String shuttle_cost;
        private String car_batch;

        private String carrecord_driver_name;
        private String carrecord_driver_phone;
        private String shuttle_dst_point;

        /**
         * Parses one summary object on its own, using the same Gson instance as the outer class.
         */
        public static TotalInfoEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, TotalInfoEntity.class);
        }

        public String getNumbers() {
            return numbers;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }

        public String getActual_unload_numbers() {
            return actual_unload_numbers;
        }

        public String getBatch_state() {
            return batch_state;
        }

        public void setBatch_state(String batch_state) {
            this.batch_state = batch_state;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public String getTruck_time() {
            return truck_time;
        }

        public void setTruck_time(String truck_time) {
            this.truck_time = truck_time;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getCar_record_flag() {
            return car_record_flag;
        }

        public String getShuttle_cost() {
            return shuttle_cost;
        }

        public String getCar_batch() {
            return car_batch;
        }

        public void setCar_batch(String car_batch) {
            this.car_batch = car_batch;
        }

        public String getCarrecord_driver_name() {
            return carrecord_driver_name;
        }

        public void setCarrecord_driver_name(String carrecord_driver_name) {
            this.carrecord_driver_name = carrecord_driver_name;
        }

        public String getCarrecord_driver_phone() {
            return carrecord_driver_phone;
        }

        public void setCarrecord_driver_phone(String carrecord_driver_phone) {
            this.carrecord_driver_phone = carrecord_driver_phone;
        }

        public String getShuttle_dst_point() {
            return shuttle_dst_point;
        }
    }

    /**
     * One order within the batch, with its ids, counts and route cities.
     */
    public static class OrderListEntity extends MMModel {

        private String order_id;
        private String order_num;
        private String numbers;
        private String actual_shuttle_numbers;
        private String actual_unload_numbers;
        private String start_city;
        private String to_city;

        /**
         * Selection state kept alongside the parsed order fields. It is read through isSelect,
         * written through setIsSelect, and starts as false from its initialiser.
         */
        private boolean isSelect = false;

        /**
         * Parses a single order element with the shared Gson instance; malformed JSON makes Gson
         * throw.
         */
        public static OrderListEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, OrderListEntity.class);
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getNumbers() {
            return numbers;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }

        public String getActual_shuttle_numbers() {
            return actual_shuttle_numbers;
        }

        public String getActual_unload_numbers() {
            return actual_unload_numbers;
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
    }
}
