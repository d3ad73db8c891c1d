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
     * "combo_list" leaves the items empty, and entries that are not objects are skipped.
     */
    public void fromJson(JSONObject json) {
        try {
            this.couponDesc = json.optString("desc");
            JSONArray jaCombo = json.optJSONArray("combo_list");
            if (jaCombo != null) {
                for (int i = 0; i < jaCombo.length(); i++) {
                    JSONObject joItem = jaCombo.optJSONObject(i);
                    if (joItem == null) {
                        continue;
                    }
                    MMCouponItem item = new MMCouponItem();
                    item.fromJson(joItem);
                    couponItems.add(item);
                }
            }
        }
        catch (Exception e) {
            Log.e("MMAccountItem" , "Json parse error, mmAccountItem info incorrect.");
        }
    }
}
