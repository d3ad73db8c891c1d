/*
 * Holds departure statistics: a BaseEntity of aggregate profit and loading rates, plus per-vehicle
 * CarStartInfoEntity rows. None of the three classes parses JSON itself, and their snake-case
 * field names mirror the getters.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.List;

public class MMDepartDetail extends MMModel {

    /**
     * Null until setBase is called.
     */
    private BaseEntity base;
    /**
     * Has no initializer and no setter, so getCar_start_info returns null unless the field is
     * assigned outside these methods.
     */
    private List<CarStartInfoEntity> car_start_info;

    public void setBase(BaseEntity base) {
        this.base = base;
    }

    public BaseEntity getBase() {
        return base;
    }

    public List<CarStartInfoEntity> getCar_start_info() {
        return car_start_info;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing MMDepartDetail. The rates are
     * doubles defaulting to 0.0, and car_start_count is a string defaulting to null. There are no
     * setters, so within these methods the fields are only read.
     */
    public class BaseEntity extends MMModel {
        /**  平均利润率 */
        private double average_car_profit_rate;

        /**  发车总数 */
        private String car_start_count;

        /**  最大利润率 */
        private double max_car_profit_rate;

        /**  最低利润率 */
        private double min_car_profit_rate;

        /**  平均装载率 */
        private double average_loading_rate;

        /**  最大装载率 */
        private double max_loading_rate;

        /**  最低装载率 */
        private double min_loading_rate;

        /**
         * Returns 0.0 when the field was never assigned.
         */
        public double getAverage_car_profit_rate() {
            return average_car_profit_rate;
        }

        public String getCar_start_count() {
            return car_start_count;
        }

        public double getMax_car_profit_rate() {
            return max_car_profit_rate;
        }

        public double getMin_car_profit_rate() {
            return min_car_profit_rate;
        }
    }

    /**
     * One row per departure. Every field is a String, including profit, profit rate, freight and
     * order count, so any arithmetic needs parsing first. All fields start null.
     */
    public class CarStartInfoEntity extends MMModel {

        /**  车牌号 */
        private String car_number;

        /**  利润 */
        private String car_profit;

        /**  利润率 */
        private String car_profit_rate;

        /**  发车日期 */
        private String truck_time;

        /**  运费 */
        private String freight_price;

        /**  运单数 */
        private String order_count;

        /**  出发城市 */
        private String start_city;

        /**  到达城市 */
        private String to_city;

        public String getCar_number() {
            return car_number;
        }

        public String getCar_profit() {
            return car_profit;
        }

        public String getCar_profit_rate() {
            return car_profit_rate;
        }

        public String getFreight_price() {
            return freight_price;
        }

        public String getOrder_count() {
            return order_count;
        }

        public String getStart_city() {
            return start_city;
        }

        public String getTo_city() {
            return to_city;
        }

        public String getTruck_time() {
            return truck_time;
        }

        /**
         * Setters exist for the car number, date, cities, freight and order count, but not for
         * car_profit or car_profit_rate.
         */
        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public void setFreight_price(String freight_price) {
            this.freight_price = freight_price;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public void setStart_city(String start_city) {
            this.start_city = start_city;
        }

        public void setTo_city(String to_city) {
            this.to_city = to_city;
        }

        public void setTruck_time(String truck_time) {
            this.truck_time = truck_time;
        }
    }
}
