package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coupon with its combo list and description.
 */
public class MMCoupon extends MMModel {

    private ArrayList<MMCouponItem> couponItems = new ArrayList<>();

    private String couponDesc;


    /**
     * Items are appended without clearing, so calling this twice duplicates them. A missing
     * "combo_list" throws, and the catch then skips desc as well.
     */
    public void fromJson(JSONObject json) {
        try {
            JSONArray jaCombo = json.getJSONArray("combo_list");
            for (int i = 0; i < jaCombo.length(); i++) {
                MMCouponItem item = new MMCouponItem();
                item.fromJson((JSONObject) jaCombo.opt(i));
                couponItems.add(item);
            }
            this.couponDesc = json.optString("desc");
        }
        catch (Exception e) {
            Log.e("MMAccountItem" , "Json parse error, mmAccountItem info incorrect.");
        }
    }
}
