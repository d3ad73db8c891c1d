/*
 * Gson-bound price configuration made of fee definitions, price types and a fee_dic map.
 * getIsOpenMap turns the price types into an on/off flag for each fee_dic value. getName goes the
 * other way, from a fee_dic value back to its key as a display name. Both methods iterate fee_dic,
 * so they depend on it being filled.
 */
package com.talritix.assistant.model.entity.settings;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceSetting {

    /**
     * Both lists start empty, so a payload missing either key still iterates safely.
     */
    @SerializedName("price_fees")
    public List<PriceFeesBean> priceFees = new ArrayList<PriceFeesBean>();
    @SerializedName("price_types")
    public List<PriceTypesBean> priceTypes = new ArrayList<PriceTypesBean>();

    /**
     * Keys are compared with fee_items_select entries in getIsOpenMap, and values serve as the
     * result keys there and as the lookup type in getName.
     */
    @SerializedName("fee_dic")
    public HashMap<String, String> feeDic = new HashMap<>();

    public static PriceSetting objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, PriceSetting.class);
    }


    /**
     * The map is keyed by fee_dic values. A value maps to true once any price type with state "1"
     * lists one of that value's fee_dic keys in fee_items_select, and to false otherwise. Example:
     * fee_dic {"A": "x"} with types [{state "0", select ["A"]}, {state "1", select ["A"]}] puts
     * x=false for the first type, then true for the second. An empty priceTypes list leaves the
     * map empty.
     */
    public HashMap<String, Boolean> getIsOpenMap(){
        HashMap<String, Boolean> map = new HashMap<String, Boolean>();
        for (Map.Entry<String, String> entry : feeDic.entrySet()) {
            for (PriceTypesBean priceTypesBean : priceTypes){
                // containsKey is checked first, so the get never unboxes a missing value, and a
                // true set by an earlier type or key is never overwritten.
                if(map.containsKey(entry.getValue()) && map.get(entry.getValue())){
                    continue;
                }else{
                    // Resetting to false is harmless here because the value was either absent or
                    // already false.
                    map.put(entry.getValue(), false);
                    // A price type whose fee_items_select is missing gives a null list and selects
                    // nothing.
                    if(priceTypesBean.feeItemsSelect == null){
                        continue;
                    }
                    for(String s : priceTypesBean.feeItemsSelect){
                        // The constant goes first so a null state simply fails the test.
                        if(TextUtils.equals(entry.getKey(), s) && "1".equals(priceTypesBean.state)){
                            map.put(entry.getValue(), true);
                            break;
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Returns the key of the first fee_dic entry whose value equals type, or "" when none matches.
     * HashMap order is unspecified, so if several keys share that value the one returned is not
     * fixed. Keys containing either of the two named transfer-fee labels are all reported under
     * the one shared label.
     */
    public String getName(String type){
        String name = "";
        for (Map.Entry<String, String> entry : feeDic.entrySet()) {
            if(TextUtils.equals(entry.getValue(), type)){
                name = entry.getKey().contains("核定内部中转费") || entry.getKey().contains("核定外部中转费") ? "核定中转费" : entry.getKey();
                break;
            }
        }
        return name;
    }

    public static class PriceFeesBean {

        @SerializedName("fee_name")
        public String feeName;
        @SerializedName("price_type")
        public String priceType;
        @SerializedName("checkbox")
        public boolean checkbox;
        /**
         * dftPm, receiveCharge and reference are primitive ints and read as 0 when absent.
         */
        @SerializedName("dft_pm")
        public int dftPm;
        @SerializedName("receive_charge")
        public int receiveCharge;
        @SerializedName("reference")
        public int reference;
        @SerializedName("relate_fees")
        public List<String> relateFees;
        @SerializedName("otherProps")
        public OtherPropsBean otherProps;

        public static PriceFeesBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, PriceFeesBean.class);
        }

        public static class OtherPropsBean {
            /**
             * The disable list is null when the key is absent; nothing here reads it.
             */
            @SerializedName("disable")
            public List<String> disable;

            public static OtherPropsBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, OtherPropsBean.class);
            }
        }
    }

    public static class PriceTypesBean {

        @SerializedName("price_type")
        public String priceType;
        @SerializedName("checkbox")
        public boolean checkbox;
        @SerializedName("calc_type")
        public int calcType;
        @SerializedName("price_attr")
        public List<String> priceAttr;
        @SerializedName("fee_items")
        public List<String> feeItems;
        /**
         * Read by getIsOpenMap, which matches each entry against fee_dic keys.
         */
        @SerializedName("fee_items_select")
        public List<String> feeItemsSelect;
        @SerializedName("reference")
        public int reference;
        /**
         * Kept as a string; getIsOpenMap treats only the exact value "1" as on.
         */
        @SerializedName("state")
        public String state;

        public static PriceTypesBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, PriceTypesBean.class);
        }


    }
}
