/*
 * Models a car park response made of a unit setting, a list of batches and a list of net points,
 * built by Gson instead of hand-written parsing. Each class here has a static objectFromData. It
 * passes a JSON string to the Gson instance from GsonProvider and returns the object Gson builds.
 * No field has an initializer, so a key absent from the JSON leaves its field null, unlike the
 * org.json models beside it that default to empty strings. Callers must check for null, including
 * on both lists.
 */
package com.talritix.manager.model.entity.vehicle;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MMCarPark extends MMModel {

    /**
     * Single object holding the volume and weight unit strings for the whole response, not one per
     * batch.
     */
    private UnitBean unit;
    private List<BatchBean> batch;
    /**
     * netpoints has a getter but no setter. Outside Gson parsing it keeps whatever list was
     * parsed.
     */
    private List<NetpointsBean> netpoints;


    /**
     * Parses str with Gson.fromJson. A null str yields null, and malformed JSON makes Gson throw
     * instead of returning a partly filled object.
     */
    public static MMCarPark objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMCarPark.class);
    }


    /**
     * Returns the list Gson built, not a copy, so a caller's changes are seen by every other
     * holder of this object.
     */
    public List<BatchBean> getBatch() {
        return batch;
    }

    public List<NetpointsBean> getNetpoints() {
        return netpoints;
    }

    public UnitBean getUnit() {
        return unit;
    }

    public void setBatch(List<BatchBean> batch) {
        this.batch = batch;
    }

    public void setUnit(UnitBean unit) {
        this.unit = unit;
    }




    /**
     * Id and point code for one net point. MMNetPointItem reads the same pair with org.json, but
     * here a missing key yields null instead of an empty string.
     */
    public static class NetpointsBean {

        private String id;
        private String point_code;

        /**
         * Parses one net point object on its own, for example a single element taken from the
         * netpoints array.
         */
        public static NetpointsBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, NetpointsBean.class);
        }



        public String getId() {
            return id;
        }

        public String getPoint_code() {
            return point_code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPoint_code(String point_code) {
            this.point_code = point_code;
        }
    }

    /**
     * Unit labels for volume and weight, kept as the raw strings from the response.
     */
    public static class UnitBean {

        private String volume_unit;
        private String weight_unit;

        public static UnitBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, UnitBean.class);
        }


        public String getVolume_unit() {
            return volume_unit;
        }

        public String getWeight_unit() {
            return weight_unit;
        }

        public void setVolume_unit(String volume_unit) {
            this.volume_unit = volume_unit;
        }

        public void setWeight_unit(String weight_unit) {
            this.weight_unit = weight_unit;
        }
    }

    public static class BatchBean {

        private String car_record_id;
        private String duser_id;
        private String car_batch;
        private String origin_carrecord_id;
        private String car_number;
        private String carrecord_driver_name;
        private String carrecord_driver_phone;
        private String car_record_flag;
        private String start_city;
        private String to_city;
        private String pay_arrival_driver_self;
        private String batch_state;
        private String batch_state_disp;
        /**
         * truckTime is filled from origin_truck_time, not from truck_time. A response that carries
         * only truck_time leaves it null.
         */
        @SerializedName("origin_truck_time")
        public String truckTime;
        private String order_count;
        private String numbers;
        private String numbers_total;
        /**
         * Quantities stay strings. Gson turns a JSON number into its text, so 12.5 becomes "12.5",
         * and a JSON true becomes "true".
         */
        private String volume;
        private String weight;
        private String unload_numbers_todo;
        private String unload_numbers_done;
        private String unload_state;
        private String unload_time;
        @SerializedName("trans_price")
        public String transPrice;
        /**
         * canLoad and canStart are strings, not booleans. Compare them as text rather than testing
         * them as flags.
         */
        @SerializedName("can_load")
        public String canLoad;
        @SerializedName("can_start")
        public String canStart;
        @SerializedName("truck_id")
        public String truckId;

        /**
         * Parses one batch object on its own. As with the outer class, any absent key leaves its
         * field null.
         */
        public static BatchBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, BatchBean.class);
        }


        public String getBatch_state() {
            return batch_state;
        }

        public String getBatch_state_disp() {
            return batch_state_disp;
        }

        public String getCar_batch() {
            return car_batch;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getCar_record_flag() {
            return car_record_flag;
        }

        public String getCar_record_id() {
            return car_record_id;
        }

        public String getCarrecord_driver_name() {
            return carrecord_driver_name;
        }

        public String getCarrecord_driver_phone() {
            return carrecord_driver_phone;
        }

        public String getDuser_id() {
            return duser_id;
        }


        public String getNumbers() {
            return numbers;
        }

        public String getOrder_count() {
            return order_count;
        }

        public String getOrigin_carrecord_id() {
            return origin_carrecord_id;
        }

        public String getPay_arrival_driver_self() {
            return pay_arrival_driver_self;
        }



        public String getStart_city() {
            return start_city;
        }


        public String getTo_city() {
            return to_city;
        }




        public String getUnload_time() {
            return unload_time;
        }



        public String getVolume() {
            return volume;
        }

        public String getWeight() {
            return weight;
        }


        /**
         * batch_state can be set here but batch_state_disp cannot. Changing the state therefore
         * leaves the display text as it was parsed.
         */
        public void setBatch_state(String batch_state) {
            this.batch_state = batch_state;
        }


        public void setCar_batch(String car_batch) {
            this.car_batch = car_batch;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }



        public void setCar_record_id(String car_record_id) {
            this.car_record_id = car_record_id;
        }

        public void setCarrecord_driver_name(String carrecord_driver_name) {
            this.carrecord_driver_name = carrecord_driver_name;
        }

        public void setCarrecord_driver_phone(String carrecord_driver_phone) {
            this.carrecord_driver_phone = carrecord_driver_phone;
        }

        public void setDuser_id(String duser_id) {
            this.duser_id = duser_id;
        }


        public void setNumbers(String numbers) {
            this.numbers = numbers;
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



        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

    }
}
