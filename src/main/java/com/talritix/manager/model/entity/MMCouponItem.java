/*
 * Holds a combo's name and description, read from "combo_name" and "combo_desc". Both stay null
 * until fromJson runs, and a failure there is logged rather than thrown.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMCouponItem extends MMModel {

    private String couponItemName;
    private String couponItemDesc;

    public void fromJson(JSONObject json) {
        try {
            this.couponItemName = json.optString("combo_name");
            this.couponItemDesc = json.optString("combo_desc");
        }
        catch (Exception e) {
            Log.e("MMCouponItem" , "Json parse error, mmCoupon info incorrect.");
        }
    }
}
