/*
 * Holds one vehicle type name with its car types and car lengths, read from the "type" and
 * "length" arrays of a JSON object.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMCarTypeItem extends MMModel {
	private String typeName;
	private ArrayList<String> carTypes = new ArrayList<String>();
	private ArrayList<String> carLengths = new ArrayList<String>();

	public void fromJson(JSONObject json) {
		this.typeName = optString(json, "TYPE_NAME");

		try {
			JSONArray arrayCarLengths = json.optJSONArray("length");
			JSONArray arrayCarTypes = json.optJSONArray("type");

			// A missing array adds nothing. The lists are not cleared first, so parsing twice into
			// one object appends the same entries again.
			if (arrayCarLengths != null) {
				for (int i = 0; i < arrayCarLengths.length(); i++) {
					String carLength = arrayCarLengths.optString(i);

					this.carLengths.add(carLength);
				}
			}

			if (arrayCarTypes != null) {
				for (int i = 0; i < arrayCarTypes.length(); i++) {
					String carType = arrayCarTypes.optString(i);

					this.carTypes.add(carType);
				}

			}
		} catch (Exception e) {
			// A failure inside the array reads is printed and swallowed, so the lists keep
			// whatever entries were added before it.
			e.printStackTrace();
		}
	}

	public ArrayList<String> getCarLengths() {
		return carLengths;
	}

	public ArrayList<String> getCarTypes() {
		return carTypes;
	}
}
