/*
 * Holds a transfer message for a shipment batch: five float fee parts, weight, volume, batch
 * identifiers, a company name and a transfer state. objectFromData builds it with Gson.
 * getTotalPrice sums the fees, and isRefuse checks the state.
 */
package com.talritix.manager.model.entity.message;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMMsgLeague extends MMModel{

    private String alert;
    private float transfer_misc_price = 0;      //杂费
    private float transfer_delivery_price = 0;  //送货费
    private float transfer_freight_price = 0;   //到付运费
    private float transfer_handling_price = 0;  //中转费
    private float transfer_pick_goods_price = 0;//提货费
    private String weight = "0";                //重量
    private String trans_batch_num = "";        //班次号
    private String trans_batch_id = "";         //班次ID
    private String volume = "0";                //体积
    private String company_name = "";           //联盟名称
    private String transfer_state = "";         //转单状态

    /**
     * Gson uses the implicit no-arg constructor, so any key missing from the JSON keeps its field
     * initializer: 0 for prices, "0" for weight and volume, "" for the rest, and null only for
     * alert.
     */
    public static MMMsgLeague objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMMsgLeague.class);
    }

    public String getAlert() {
        return alert;
    }

    public String getCompany_name() {
        return company_name;
    }

    /**
     * Adds the five fee parts in float arithmetic and boxes the sum. For example, misc 1.5,
     * delivery 2, freight 10, handling 0 and pick-up 3 give 16.5.
     */
    public Float getTotalPrice() {
        return transfer_misc_price + transfer_delivery_price + transfer_freight_price
                + transfer_handling_price + transfer_pick_goods_price;
    }

    public String getTrans_batch_id() {
        return trans_batch_id;
    }

    public String getTrans_batch_num() {
        return trans_batch_num;
    }

    public float getTransfer_delivery_price() {
        return transfer_delivery_price;
    }

    public float getTransfer_freight_price() {
        return transfer_freight_price;
    }

    public float getTransfer_handling_price() {
        return transfer_handling_price;
    }

    public float getTransfer_misc_price() {
        return transfer_misc_price;
    }

    public float getTransfer_pick_goods_price() {
        return transfer_pick_goods_price;
    }

    public String getVolume() {
        return volume;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * True only when transfer_state is exactly "20". TextUtils.equals copes with null, and the
     * empty default gives false.
     */
    public boolean isRefuse() {
        return TextUtils.equals(transfer_state, "20");
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
