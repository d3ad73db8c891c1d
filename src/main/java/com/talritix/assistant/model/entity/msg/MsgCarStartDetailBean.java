/*
 * Gson model of vehicle start details: a summary block with the trip count and average, maximum
 * and minimum profit rates, plus one entry per trip with route, time, freight, profits and order
 * count. Fields are private and only readable through getters, while Gson fills them by
 * reflection. Each static nested class has its own objectFromData, so a single summary or trip
 * object can be parsed without its parent. All numbers, including negative rates and profits,
 * arrive as Strings.
 */
package com.talritix.assistant.model.entity.msg;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @ @description 车辆详情bean
 * @ @product assistant-android
 */

public class MsgCarStartDetailBean implements Serializable {


    /**
     * base : {"average_car_profit_rate":"-7.75","car_start_count":"1","max_car_profit_rate":"-7.75","min_car_profit_rate":"-7.75"}
     * car_start_info : [{"car_profit":"-1750","freight_price":"19500","load_profit":"-1750","order_count":"3","route_text":"唐山市 - 石家庄市","truck_time":"2016-10-13 12:28"}]
     */

    private BaseEntity base;
    /**
     * Maps the car_start_info key, while base matches its field name with no annotation.
     */
    @SerializedName("car_start_info")
    private ArrayList<CarStartInfoEntity> carStartInfo;

    /**
     * Parses a full detail response with the shared Gson from GsonProvider.
     */
    public static MsgCarStartDetailBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MsgCarStartDetailBean.class);
    }

    public BaseEntity getBase() {
        return base;
    }

    public ArrayList<CarStartInfoEntity> getCarStartInfo() {
        return carStartInfo;
    }

    /**
     * The rates are strings such as "-7.75" and must be parsed before they are compared or
     * formatted.
     */
    public static class BaseEntity implements Serializable{
        /**
         * average_car_profit_rate : -7.75
         * car_start_count : 1
         * max_car_profit_rate : -7.75
         * min_car_profit_rate : -7.75
         */

        @SerializedName("average_car_profit_rate")
        private String averageCarProfitRate;
        @SerializedName("car_start_count")
        private String carStartCount;
        @SerializedName("max_car_profit_rate")
        private String maxCarProfitRate;
        @SerializedName("min_car_profit_rate")
        private String minCarProfitRate;

        public static BaseEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, BaseEntity.class);
        }

        public String getAverageCarProfitRate() {
            return averageCarProfitRate;
        }

        public String getCarStartCount() {
            return carStartCount;
        }

        public String getMaxCarProfitRate() {
            return maxCarProfitRate;
        }

        public String getMinCarProfitRate() {
            return minCarProfitRate;
        }
    }

    /**
     * Also maps car_number, which the sample above lacks. When that key is absent, getCarNumber
     * returns null.
     */
    public static class CarStartInfoEntity implements Serializable {
        /**
         * car_profit : -1750
         * freight_price : 19500
         * load_profit : -1750
         * order_count : 3
         * route_text : 唐山市 - 石家庄市
         * truck_time : 2016-10-13 12:28
         */

        @SerializedName("car_number")
        private String carNumber;
        /**
         * The car profit is kept apart from the load profit.
         */
        @SerializedName("car_profit")
        private String carProfit;
        @SerializedName("freight_price")
        private String freightPrice;
        @SerializedName("load_profit")
        private String loadProfit;
        @SerializedName("order_count")
        private String orderCount;
        @SerializedName("route_text")
        private String routeText;
        /**
         * The time is kept as text in the sample's "yyyy-MM-dd HH:mm" form and is not parsed.
         */
        @SerializedName("truck_time")
        private String truckTime;

        /**
         * Lets one trip entry be parsed without its parent.
         */
        public static CarStartInfoEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, CarStartInfoEntity.class);
        }
        public String getCarNumber() {
            return carNumber;
        }

        public String getCarProfit() {
            return carProfit;
        }

        public String getFreightPrice() {
            return freightPrice;
        }

        public String getLoadProfit() {
            return loadProfit;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getRouteText() {
            return routeText;
        }

        public String getTruckTime() {
            return truckTime;
        }
    }
}
