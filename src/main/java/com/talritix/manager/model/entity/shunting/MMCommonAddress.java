/*
 * Holds a list of province and city id/name pairs parsed from JSON. The outer object and each
 * AddressBean can be built on their own through their own objectFromData. Both are Serializable.
 * address has no initialiser, so it is null, not empty, when the JSON lacks that key.
 */
package com.talritix.manager.model.entity.shunting;

import assistant.common.util.gson.GsonProvider;

import java.io.Serializable;
import java.util.List;

public class MMCommonAddress implements Serializable {


    public static MMCommonAddress objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMCommonAddress.class);
    }

    private List<AddressBean> address;

    public List<AddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<AddressBean> address) {
        this.address = address;
    }

    /**
     * Has getters only, so its four values are set solely by parsing.
     */
    public static class AddressBean implements Serializable {


        public static AddressBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, AddressBean.class);
        }


        private String cityId;
        private String cityName;
        private String provinceId;
        private String provinceName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
