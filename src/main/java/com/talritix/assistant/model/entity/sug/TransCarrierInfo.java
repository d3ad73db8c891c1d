/*
 * Carrier record for a transport suggestion, mapped by Gson from id, carrier_name, telephone,
 * pay_mode and arrival_infos, with these string fields defaulting to empty. arrival_infos is kept
 * as raw text in arrivalInfo, while payments and arrivalInfos have no @SerializedName and start as
 * empty lists. ArrivalInfosBean and CityBean each offer objectFromData, which parses one JSON
 * string with the shared Gson.
 */
package com.talritix.assistant.model.entity.sug;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransCarrierInfo {

    @SerializedName("id")
    public String id = "";
    @SerializedName("carrier_name")
    public String carrierName = "";
    @SerializedName("telephone")
    public String telephone = "";
    @SerializedName("pay_mode")
    public String payMode = "";
    /**
     * Kept as text; nothing in this class converts it into arrivalInfos.
     */
    @SerializedName("arrival_infos")
    public String arrivalInfo = "";
    public List<String> payments = new ArrayList<>();
    public List<ArrivalInfosBean> arrivalInfos = new ArrayList<>();

    public static class ArrivalInfosBean {

        public String site;
        public CityBean city;
        public String address_mark; //详细地址
        public String contract_name;       //承包人
        public String contract_phone;      //电话
        public String cs_name;              //客服名称
        public String cs_phone;             //客服电话
        public String substract;
        public String contract_email;
        public String cs_email;
        /**
         * Reads 0 when absent.
         */
        public int reference;

        public static ArrivalInfosBean objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, ArrivalInfosBean.class);
        }

        public static class CityBean {
            public String poi;
            public String street;
            /**
             * Defaults to "", while the other city fields stay null when missing.
             */
            public String id = "";
            public String district;
            public String adcode;
            public String show_val;
            public String city;
            public String province;

            public static CityBean objectFromData(String str) {
                return GsonProvider.getGson().fromJson(str, CityBean.class);
            }
        }
    }
}
