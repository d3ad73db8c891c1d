/*
 * Holds one log entry of an order as six string fields, filled from an org.json object by fromJson
 * through the inherited optString helper and read back through getters. Every field starts as an
 * empty string, so a fresh instance reads as empty rather than null until fromJson runs. Only the
 * log id and the time can also be set directly.
 */
package com.talritix.manager.model.entity.order;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMFootmark extends MMModel {

	String is_custom = "";
	String time = "";
	String describe = "";
	String order_log_id = "";
	String user_visible = "";
	String order_log_type = "";

	/**
	 * Overwrites all six fields on every call, so reusing an instance replaces each earlier value
	 * rather than merging with it.
	 */
	public void fromJson(JSONObject jsonObject) {
		is_custom = optString(jsonObject, "is_custom");
		time = optString(jsonObject, "time");
		describe = optString(jsonObject, "describe");
		order_log_id = optString(jsonObject, "order_log_id");
		user_visible = optString(jsonObject, "user_visible");
		order_log_type = optString(jsonObject, "order_log_type");
	}

	public String getDescribe() {
		return describe;
	}

	public String getIs_custom() {
		return is_custom;
	}

	public String getOrder_log_id() {
		return order_log_id;
	}

	public String getOrder_log_type() {
		return order_log_type;
	}

	public String getTime() {
		return time;
	}

	public String getUser_visible() {
		return user_visible;
	}

	public void setOrder_log_id(String order_log_id) {
		this.order_log_id = order_log_id;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
