/*
 * Carries the signing values of an Alipay payment request read from JSON, plus a type string and
 * an MMButton that change only through their setters.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.common.MMButton;

import org.json.JSONObject;

public class MMAlipaySign extends MMModel {
	private String type = "0";
	public String signType;
	public String sign;
	public String signString;
	private String out_trade_no = "";
	private MMButton mButton = null;

	public MMButton getButton() {
		return mButton;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public String getSign() {
		return sign;
	}

	public String getSignString() {
		return signString;
	}

	public String getSignType() {
		return signType;
	}

	public String getType() {
		return type;
	}

	/**
	 * Missing keys store "" in signType, signString, sign and out_trade_no, while type and mButton
	 * are not touched. A null json throws inside the try and is caught and logged, so every field
	 * keeps its previous value.
	 */
	public void fromJson(JSONObject json) {
		try {
			this.signType = json.optString("sign_type");
			this.signString = json.optString("sign_string");
			this.sign = json.optString("sign");
			this.out_trade_no = json.optString("out_trade_no");
		} catch (Exception e) {
			Log.e("MMAlipaySign", "Json parse error, mmAlipaySign info incorrect.");
		}
		
	}

	public void setButton(MMButton mButton) {
		this.mButton = mButton;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setType(String type) {
		this.type = type;
	}
}
