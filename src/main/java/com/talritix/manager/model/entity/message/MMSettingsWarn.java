/*
 * Holds warning settings, read from an org.json object and written back as a Gson JsonObject with
 * the same four keys. fromJson replaces a nested group only when its key is present, so missing
 * keys keep the current values. It always rebuilds the trans_overrun list from scratch. The three
 * groups are inner classes, so each `new` inside these methods is tied to this enclosing instance.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMSettingsWarn extends MMModel {

	public MMStockOverrun stock_overrun = new MMStockOverrun();
	public MMLoadRate	load_rate = new MMLoadRate();
	public MMProfitRate profit_rate = new MMProfitRate();
	public ArrayList<MMTransOverrun> trans_overrun = new ArrayList<MMTransOverrun>();

	/**
	 * A present key swaps in a fresh group object. Any field that the nested object lacks
	 * therefore falls back to its default (0 or 0.0), rather than keeping its earlier value.
	 */
	public MMSettingsWarn fromJson(JSONObject jo) {

		if (jo.has("stock_overrun")) {
			stock_overrun = new MMStockOverrun().fromJson(jo.optJSONObject("stock_overrun"));
		}
		
		if (jo.has("load_rate")) {
			load_rate = new MMLoadRate().fromJson(jo.optJSONObject("load_rate"));
		}
		
		if (jo.has("profit_rate")) {
			profit_rate = new MMProfitRate().fromJson(jo.optJSONObject("profit_rate"));
		}

		// The clear runs before the key check, so input without trans_overrun leaves the list
		// empty instead of keeping entries from an earlier call.
		trans_overrun.clear();
		if (jo.has("trans_overrun")) {
			JSONArray ja = jo.optJSONArray("trans_overrun");
			for (int i = 0; i < ja.length(); i++) {
				trans_overrun.add(new MMTransOverrun().fromJson(ja.optJSONObject(i)));
			}
		}
		
		return this;
	}
	
	public JsonObject toJsonObject() {
		JsonObject jo =new JsonObject();
		
		jo.add("stock_overrun", stock_overrun.toJsonObject());
		jo.add("load_rate", load_rate.toJsonObject());
		jo.add("profit_rate", profit_rate.toJsonObject());

		JsonArray ja =new JsonArray();
		
		// List order is kept, and an empty list is written as [] rather than left out, so output
		// always has all four keys.
		for (int i = 0; i < trans_overrun.size(); i++) {
			ja.add(trans_overrun.get(i).toJsonObject());
		}
		
		jo.add("trans_overrun", ja);
		
		return jo;
	}
	
	/**
	 * Day range for stock overrun. Both bounds stay 0 unless the incoming object sets them.
	 */
	public class MMStockOverrun extends MMModel {
		
		public int from_overrun_days = 0;
		public int to_overrun_days = 0;
		
		/**
		 * optInt also accepts numeric strings such as "5". A value that cannot be read as a number
		 * gives 0.
		 */
		public MMStockOverrun fromJson(JSONObject jo) {
			if (jo.has("from_overrun_days")) {
				from_overrun_days = jo.optInt("from_overrun_days");
			}
			
			if (jo.has("to_overrun_days")) {
				to_overrun_days = jo.optInt("to_overrun_days");
			}
			
			return this;
		}

		public JsonObject toJsonObject() {
			JsonObject jo =new JsonObject();
			
			jo.addProperty("from_overrun_days", from_overrun_days);
			jo.addProperty("to_overrun_days", to_overrun_days);
			
			return jo;
		}
	}
	
	public class MMLoadRate extends MMModel {

		public double load_rate = 0.0;
		
		/**
		 * A present but non-numeric load_rate makes optDouble return NaN, not 0.0.
		 */
		public MMLoadRate fromJson(JSONObject jo) {
			if (jo.has("load_rate")) {
				load_rate = jo.optDouble("load_rate");
			}
			
			return this;
		}
		
		public JsonObject toJsonObject() {
			JsonObject jo = new JsonObject();
			jo.addProperty("load_rate", load_rate);
			return jo;
		}
	}
	
	public class MMProfitRate extends MMModel {

		public double profit_rate = 0.00;
		
		/**
		 * Same rule as load_rate: a non-numeric value gives NaN, and a missing key keeps 0.00.
		 */
		public MMProfitRate fromJson(JSONObject jo) {
			if (jo.has("profit_rate")) {
				profit_rate = jo.optDouble("profit_rate");
			}
			
			return this;
		}
		
		public JsonObject toJsonObject() {
			JsonObject jo =new JsonObject();
			
			jo.addProperty("profit_rate", profit_rate);
			return jo;
		}
	}

}
