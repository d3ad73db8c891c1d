package com.talritix.assistant.model.entity.vehicle;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Warnings the server raises before a freight payment: each has a title, lines of text, and an
 * action ("tel" offers to call tel).
 */
public class PayVehicleFareCheckAlert {

    @SerializedName("alert")
    public ArrayList<PayVehicleFareCheckAlertInfo> alert;

    public static class PayVehicleFareCheckAlertInfo {
        @SerializedName("title")
        public String title;
        @SerializedName("list")
        public ArrayList<String> list;
        @SerializedName("action")
        public String action;
        @SerializedName("tel")
        public String tel;
    }
}
