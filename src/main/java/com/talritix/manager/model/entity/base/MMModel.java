/*
 * Stateless base class offering null-tolerant JSON readers and a shallow merge of two JSON objects
 * for its subclasses.
 */
package com.talritix.manager.model.entity.base;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MMModel {
	public MMModel() {
	}

	/**
	 * A null object or a missing key gives 0, so a real 0 cannot be told apart from an absent
	 * field.
	 */
	public int optInt(JSONObject jsonObject, String name) {
		return jsonObject != null && jsonObject.has(name) ? jsonObject.optInt(name) : 0;
	}

	/**
	 * Returns "" for a null object or a missing key, so callers get an empty string where they
	 * might otherwise get null.
	 */
	public String optString(JSONObject jsonObject, String name) {
		if (jsonObject == null)
			return "";
		else if (!jsonObject.has(name))
			return "";
		else {
			String res = jsonObject.optString(name, "");
			if (res == null)
				return "";
			else
				return res;
		}
	}

	/**
	 * Missing data gives NaN rather than 0, so callers must test with Double.isNaN; NaN never
	 * compares equal to itself.
	 */
	public double optDouble(JSONObject jsonObject, String name) {
		return jsonObject != null && jsonObject.has(name) ? jsonObject.optDouble(name) : Double.NaN;
	}

	/**
	 * Shallow merge where obj2 wins on a shared key, e.g. {a:1,b:2} with {b:3} gives {a:1,b:3};
	 * nested values are stored by reference, one null input returns the other argument itself, and
	 * two nulls return null.
	 */
	public JSONObject mergeObj(JSONObject obj1, JSONObject obj2) throws JSONException {
		if (null != obj1) {
			if (null == obj2) {
				return obj1;
			} else {
				JSONObject o = new JSONObject();
				Iterator<String> keys1 = obj1.keys();
				Iterator<String> keys2 = obj2.keys();

				while (keys1.hasNext()) {
					String k = keys1.next();
					o.put(k, obj1.get(k));
				}
				while (keys2.hasNext()) {
					String k = keys2.next();
					o.put(k, obj2.get(k));
				}

				return o;
			}
		} else {
			return obj2;
		}
	}
}
