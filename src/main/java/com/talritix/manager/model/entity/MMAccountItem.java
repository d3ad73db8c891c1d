/*
 * Holds one bill line: payable and unpaid amounts as strings, plus an order count, filled from one
 * JSON object by fromJson.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMAccountItem extends MMModel {
	public String itemName = new String(); //总运费、总返点结算、预付运费、垫付款、月结已付......
	public String payable = new String(); // "pay_billing": [针对某一项 总数]
	public String unpaid = new String(); // 某一项 未付金额
	public String paid = new String(); // 某一项的 已付金额（获取账单未使用）
	
	public int orderCount;
	
	/**
	 * Only payable, unpaid and orderCount are set, so itemName and paid keep their current values.
	 * Missing keys give "" and 0. A null json throws inside the try, is caught and logged, and
	 * leaves every field unchanged.
	 */
	public void fromJson(JSONObject json) {
		try {
			this.payable = json.optString("payable"); // 应付
			this.unpaid = json.optString("unpaid"); // 未付款
			this.orderCount = json.optInt("order_count");
		} catch (Exception e) {
			Log.e("MMAccountItem", "Json parse error, mmAccountItem info incorrect.");
		}
		
		
	}

	public String getItemName() {
		return itemName;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public String getPayable() {
		return payable;
	}

	public String getUnpaid() {
		return unpaid;
	}
}
