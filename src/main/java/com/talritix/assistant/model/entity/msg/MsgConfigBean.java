/*
 * Models a message configuration with two parts: which message kinds the user receives, and the
 * thresholds that raise warnings. Every class here has its own objectFromData, so the whole
 * configuration or any nested part can be parsed alone with the shared Gson instance from
 * GsonProvider. ReceiveMsgSettingsEntity keeps its flags as raw strings and has getters only.
 * WarnSettingsEntity nests one object per threshold plus a list of route overrun entries.
 * TransOverrunEntity compares by content, so list lookups such as contains, indexOf and remove
 * match entries by their values.
 */
package com.talritix.assistant.model.entity.msg;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MsgConfigBean implements Serializable {

    /**
     * Null when the JSON has no receive_msg_settings key; the same holds for warn_settings.
     */
    @SerializedName("receive_msg_settings")
    private ReceiveMsgSettingsEntity receiveMsgSettings;
    @SerializedName("warn_settings")
    private WarnSettingsEntity warnSettings;

    public static MsgConfigBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MsgConfigBean.class);
    }

    public ReceiveMsgSettingsEntity getReceiveMsgSettings() {
        return receiveMsgSettings;
    }

    public WarnSettingsEntity getWarnSettings() {
        return warnSettings;
    }

    public void setReceiveMsgSettings(ReceiveMsgSettingsEntity receiveMsgSettings) {
        this.receiveMsgSettings = receiveMsgSettings;
    }

    public void setWarnSettings(WarnSettingsEntity warnSettings) {
        this.warnSettings = warnSettings;
    }

    public static class ReceiveMsgSettingsEntity implements Serializable {

        /**
         * Every flag is kept as the string sent and is never turned into a boolean here. With no
         * setters, values come only from parsing. The keys profit_rate, load_rate, trans_overrun
         * and stock_overrun also appear in WarnSettingsEntity, where they carry thresholds instead
         * of flags.
         */
        @SerializedName("order_modify")
        private String orderModify;
        @SerializedName("order_reprint")
        private String orderReprint;
        @SerializedName("batch_create")
        private String batchCreate;
        @SerializedName("reservation_create")
        private String reservationCreate;
        @SerializedName("shunting_price")
        private String shuntingPrice;
        @SerializedName("shunting_certification")
        private String shuntingCertification;
        @SerializedName("delivery_batch_create")
        private String deliveryBatchCreate;
        @SerializedName("pickup_batch_create")
        private String pickupBatchCreate;
        @SerializedName("dispatch_order_create")
        private String dispatchOrderCreate;
        @SerializedName("daily_report")
        private String dailyReport;
        @SerializedName("order_delete")
        private String orderDelete;
        @SerializedName("profit_rate")
        private String profitRate;
        @SerializedName("load_rate")
        private String loadRate;
        @SerializedName("trans_overrun")
        private String transOverrun;
        @SerializedName("stock_overrun")
        private String stockOverrun;

        /**
         * Parses a settings object on its own, for example the value of receive_msg_settings taken
         * out of a larger payload.
         */
        public static ReceiveMsgSettingsEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ReceiveMsgSettingsEntity.class);
        }

        public String getOrderModify() {
            return orderModify;
        }

        public String getOrderReprint() {
            return orderReprint;
        }

        public String getBatchCreate() {
            return batchCreate;
        }

        public String getReservationCreate() {
            return reservationCreate;
        }

        public String getShuntingPrice() {
            return shuntingPrice;
        }

        public String getShuntingCertification() {
            return shuntingCertification;
        }

        public String getDeliveryBatchCreate() {
            return deliveryBatchCreate;
        }

        public String getPickupBatchCreate() {
            return pickupBatchCreate;
        }

        public String getDispatchOrderCreate() {
            return dispatchOrderCreate;
        }

        public String getDailyReport() {
            return dailyReport;
        }

        public String getOrderDelete() {
            return orderDelete;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public String getLoadRate() {
            return loadRate;
        }

        public String getTransOverrun() {
            return transOverrun;
        }

        public String getStockOverrun() {
            return stockOverrun;
        }
    }

    public static class WarnSettingsEntity implements Serializable {

        @SerializedName("profit_rate")
        private ProfitRateEntity profitRate;
        @SerializedName("load_rate")
        private LoadRateEntity loadRate;
        @SerializedName("stock_overrun")
        private StockOverrunEntity stockOverrun;
        /**
         * This is the only warning setting held as a list, one entry per route; the other three
         * are single objects.
         */
        @SerializedName("trans_overrun")
        private List<TransOverrunEntity> transOverrun;

        public static WarnSettingsEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, WarnSettingsEntity.class);
        }

        public ProfitRateEntity getProfitRate() {
            return profitRate;
        }

        public LoadRateEntity getLoadRate() {
            return loadRate;
        }

        public StockOverrunEntity getStockOverrun() {
            return stockOverrun;
        }

        public List<TransOverrunEntity> getTransOverrun() {
            return transOverrun;
        }


        public void setProfitRate(ProfitRateEntity profitRate) {
            this.profitRate = profitRate;
        }

        public void setLoadRate(LoadRateEntity loadRate) {
            this.loadRate = loadRate;
        }

        public void setStockOverrun(StockOverrunEntity stockOverrun) {
            this.stockOverrun = stockOverrun;
        }

        public void setTransOverrun(List<TransOverrunEntity> transOverrun) {
            this.transOverrun = transOverrun;
        }

        /**
         * The threshold sits under a key of the same name inside its own object, so the JSON shape
         * is {"profit_rate": {"profit_rate": 0.2}}.
         */
        public static class ProfitRateEntity implements Serializable {

            /**
             * As a double it falls back to 0.0 when the inner key is missing.
             */
            @SerializedName("profit_rate")
            private double profitRate;

            public static ProfitRateEntity objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, ProfitRateEntity.class);
            }

            public double getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(double profitRate) {
                this.profitRate = profitRate;
            }
        }

        public static class LoadRateEntity implements Serializable {

            @SerializedName("load_rate")
            private double loadRate;

            public static LoadRateEntity objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, LoadRateEntity.class);
            }

            public double getLoadRate() {
                return loadRate;
            }

            /**
             * Takes an int although the field is a double, so 80 is stored as 80.0; a fractional
             * rate can only arrive through parsing.
             */
            public void setLoadRate(int loadRate) {
                this.loadRate = loadRate;
            }
        }

        public static class StockOverrunEntity implements Serializable {

            /**
             * An int that falls back to 0 when overrun_hours is missing; there is no setter, so
             * the value comes only from parsing.
             */
            @SerializedName("overrun_hours")
            private int overrunHours;

            public static StockOverrunEntity objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, StockOverrunEntity.class);
            }

            public int getOverrunHours() {
                return overrunHours;
            }

        }

        /**
         * All fields are public and are read and written directly. Here overrun_hours is a String,
         * while StockOverrunEntity reads the same key as an int.
         */
        public static class TransOverrunEntity implements Serializable {

            @SerializedName("start_company_id")
            public String startCompanyId;
            @SerializedName("start_company_name")
            public String startCompanyName;
            @SerializedName("to_company_id")
            public String toCompanyId;
            @SerializedName("to_company_name")
            public String toCompanyName;
            @SerializedName("overrun_hours")
            public String overrunHours;

            /**
             * Public no-argument constructor, so Gson and callers can create an empty entry and
             * fill its fields afterwards.
             */
            public TransOverrunEntity() {
            }

            public static TransOverrunEntity objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, TransOverrunEntity.class);
            }

            /**
             * Returns false for null or any other type, because instanceof is false in both cases.
             * TextUtils.equals treats two null strings as equal.
             */
            @Override
            public boolean equals(Object obj) {
                if (!(obj instanceof TransOverrunEntity)) {
                    return false;
                }
                TransOverrunEntity entity = (TransOverrunEntity) obj;

                // Compares the text of every field, so an entry with overrun_hours "24" does not
                // equal one with "24.0" even when both have the same company ids and names.
                return TextUtils.equals(startCompanyId, entity.startCompanyId)
                        && TextUtils.equals(startCompanyName, entity.startCompanyName)
                        && TextUtils.equals(toCompanyId, entity.toCompanyId)
                        && TextUtils.equals(toCompanyName, entity.toCompanyName)
                        && TextUtils.equals(overrunHours, entity.overrunHours);
            }
        }
    }
}
