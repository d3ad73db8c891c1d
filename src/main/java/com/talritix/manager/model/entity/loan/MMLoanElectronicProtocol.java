/*
 * Holds the electronic contract list and a provider string parsed from JSON by Gson.
 * objectFromData is the entry point, and each Contract carries an id, a type and two URL strings.
 */
package com.talritix.manager.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MMLoanElectronicProtocol {

    /**
     * Starts as an empty list, so a reply without "contract_list" leaves it empty rather than
     * null.
     */
    @SerializedName("contract_list")
    public ArrayList<Contract> contractList = new ArrayList<>();
    @SerializedName("provider")
    public String provider;

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException instead of returning an object.
     */
    public static MMLoanElectronicProtocol objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, MMLoanElectronicProtocol.class);
    }

    @Override
    public String toString() {
        return "MMLoanElectronicProtocol{" +
                "contractList=" + contractList +
                ", provider='" + provider + '\'' +
                '}';
    }

    public class Contract {

        public String id;
        public String type;
        public String downUrl;
        public String showUrl;

        public Contract() {
        }

        /**
         * Reports only id and type; the two URL fields are left out.
         */
        @Override
        public String toString() {
            return "Contract{" +
                    "id='" + id + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
