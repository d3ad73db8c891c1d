/*
 * Models one printable item as a display text and a check flag ("1" means on). fromJSON keeps the
 * source's raw text, and toJSON starts from it, so extra keys in an item are kept when it is
 * saved.
 */
package com.talritix.manager.model.entity.print;

import android.text.TextUtils;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MMOrderPrintSwitchState extends MMModel implements Serializable {

	public String text = "";
	public String check = "";

	private String mJSONObjectString = "";

	public MMOrderPrintSwitchState() {
	}

	public MMOrderPrintSwitchState(String text, String check) {
		this.text = text;
		this.check = check;
		// Seeds the raw string from these values, so default rows serialize through the same path
		// as parsed ones.
		this.mJSONObjectString = toJSON().toString();
	}

	public MMOrderPrintSwitchState fromJSON(JSONObject source) {

		// Throws if source is null; callers pass optJSONObject results directly.
		mJSONObjectString = source.toString();

		text = source.optString("text", "");
		check = source.optString("check", "0");
		return this;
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

	public JSONObject toJSON() {
		JSONObject result = null;
		try {

			if (!TextUtils.isEmpty(mJSONObjectString)) {

				result = new JSONObject(mJSONObjectString);

			} else {

				result = new JSONObject();
			}

			result.put("text", text);
			// Only exactly "1" stays "1"; any other value is written as "0".
			result.put("check", check.equals("1") ? "1" : "0");
		} catch (JSONException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
}
