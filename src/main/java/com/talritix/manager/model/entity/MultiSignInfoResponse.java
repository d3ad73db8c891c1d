/*
 * Carries settings from a JSON response. Integer fields include is_id_necessary,
 * whole_truck_sign_enable and several *_collect values, and string fields hold name, uid,
 * pay_arrival and co_delivery. There is no parsing code here: each @SerializedName names the key a
 * Gson parse binds to its field. The getters and setters expose only part of these fields.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

public class MultiSignInfoResponse extends MMModel {
    /**
     * No field has an initialiser, so a key missing from the JSON leaves an int at 0 and a string
     * at null.
     */
    @SerializedName("is_id_necessary")
    private int isIdNecessary;
    @SerializedName("pay_arrival")
    private String payArrival;
    @SerializedName("name")
    private String name;
    @SerializedName("cancel_collect")
    private int cancelCollect;
    @SerializedName("whole_truck_sign_enable")
    private int wholeTruckSignEnable;
    @SerializedName("co_delivery")
    private String coDelivery;
    @SerializedName("pay_arrival_collect")
    private int payArrivalCollect;
    @SerializedName("co_delivery_collect")
    private int coDeliveryCollect;
    @SerializedName("uid")
    private String uid;
    @SerializedName("compensate_collect")
    private int compensateCollect;
    @SerializedName("change_manager")
    private int changeManager;

    public int getCancelCollect() {
        return cancelCollect;
    }

    public String getCoDelivery() {
        return coDelivery;
    }

    public int getCoDeliveryCollect() {
        return coDeliveryCollect;
    }

    public int getIsIdNecessary() {
        return isIdNecessary;
    }

    public String getName() {
        return name;
    }

    public String getPayArrival() {
        return payArrival;
    }

    public int getPayArrivalCollect() {
        return payArrivalCollect;
    }

    public String getUid() {
        return uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayArrival(String payArrival) {
        this.payArrival = payArrival;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
