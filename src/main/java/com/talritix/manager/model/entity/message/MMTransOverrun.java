/*
 * One transfer-overrun entry: start and destination uid and city, plus overrun hours, all kept as
 * strings. It moves between org.json input, Gson JsonObject output and an Android Parcel. The
 * Parcel constructor and writeToParcel must handle the five strings in the same order, because
 * Parcel values are read by position.
 */
package com.talritix.manager.model.entity.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class MMTransOverrun extends MMModel implements Parcelable {

	public String start_uid = "";
	public String start_city = "";
	public String to_uid = "";
	public String to_city = "";
	public String overrun_hours = "";

	public MMTransOverrun() {}
	
	/**
	 * Each field changes only when its key exists. Absent keys keep the empty-string default, or
	 * the value from an earlier call on the same object.
	 */
	public MMTransOverrun fromJson(JSONObject jo) {

		if (jo.has("start_uid")) {
			start_uid = optString(jo, "start_uid");
		}
		
		if (jo.has("start_city")) {
			start_city = optString(jo, "start_city");
		}
		
		if (jo.has("to_uid")) {
			to_uid = optString(jo, "to_uid");
		}
		
		if (jo.has("to_city")) {
			to_city = optString(jo, "to_city");
		}
		
		if (jo.has("overrun_hours")) {
			overrun_hours = optString(jo, "overrun_hours");
		}
		
		return this;
	}
	
	public JsonObject toJsonObject() {
		JsonObject jo = new JsonObject();
		
		jo.addProperty("start_uid", start_uid);
		jo.addProperty("start_city", start_city);
		jo.addProperty("to_uid", to_uid);
		jo.addProperty("to_city", to_city);
		jo.addProperty("overrun_hours", overrun_hours);
		
		return jo;
	}
	
	/**
	 * Returns 0 because the parcel carries only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	// ------------------------------------ PARCELABLE
	protected MMTransOverrun(Parcel in) {
		// Reads in exactly the order writeToParcel writes (start_uid, start_city, to_uid, to_city,
		// overrun_hours). Swapping any two lines on one side would put values into the wrong
		// fields.
		start_uid = in.readString();
		start_city = in.readString();
		to_uid = in.readString();
		to_city = in.readString();
		overrun_hours = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeString(start_uid);
		dest.writeString(start_city);
		dest.writeString(to_uid);
		dest.writeString(to_city);
		dest.writeString(overrun_hours);
	}

	/**
	 * Android finds this static CREATOR to rebuild instances from a Parcel. newArray returns an
	 * array of the given size filled with nulls.
	 */
	public static final Parcelable.Creator<MMTransOverrun> CREATOR =
			new Parcelable.Creator<MMTransOverrun>() {
				public MMTransOverrun createFromParcel(Parcel in) {
					return new MMTransOverrun(in);
				}

				public MMTransOverrun[] newArray(int size) {
					return new MMTransOverrun[size];
				}
			};
	//------------------------------------ PARCELABLE


}
