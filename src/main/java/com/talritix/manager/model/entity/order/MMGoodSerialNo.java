/*
 * Holds a text value and a check value as strings, built from JSON by Gson through objectFromData
 * or filled through setters.
 */
package com.talritix.manager.model.entity.order;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMGoodSerialNo extends MMModel {

	private String text;
	private String check;

	public static MMGoodSerialNo objectFromData(String str) {

		// Gson binds the keys text and check straight to the private fields; a missing key leaves
		// its field null, and null input returns null.
		return GsonProvider.getGson().fromJson(str, MMGoodSerialNo.class);
	}

	public String getCheck() {
		return check;
	}

	public String getText() {
		return text;
	}

	public void setCheck(String check) {
		this.check = check;
	}

	public void setText(String text) {
		this.text = text;
	}

}
