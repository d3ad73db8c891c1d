/*
 * Gson-parsed holder for three auto-add order number keys and the month they belong to.
 * objectFromData builds it from a JSON string, and the getters and setters read and write the
 * private fields directly.
 */
package com.talritix.manager.model.entity.order;

import assistant.common.util.gson.GsonProvider;

//{  "auto_add_num_key_1": 16, "auto_add_num_key_2": 0, "auto_add_num_key_3": 0, "current_month": "201610" }

public class AutoAddOrderNumKey {

	/**
	 * Key ints stay 0 when absent from the JSON, because Gson runs the implicit no-arg constructor
	 * and field defaults.
	 */
	private int auto_add_num_key_1;
	private int auto_add_num_key_2;
	private int auto_add_num_key_3;
	/**
	 * Stays "" when the key is absent.
	 */
	private String current_month = "";

	/**
	 * Gson returns null for null input and throws JsonSyntaxException for malformed text, so
	 * callers must handle both.
	 */
	public static AutoAddOrderNumKey objectFromData(String str) {
		return GsonProvider.getGson().fromJson(str, AutoAddOrderNumKey.class);
	}

	public int getAuto_add_num_key_1() {
		return auto_add_num_key_1;
	}

	public void setAuto_add_num_key_1(int auto_add_num_key_1) {
		this.auto_add_num_key_1 = auto_add_num_key_1;
	}

	public int getAuto_add_num_key_2() {
		return auto_add_num_key_2;
	}

	public void setAuto_add_num_key_2(int auto_add_num_key_2) {
		this.auto_add_num_key_2 = auto_add_num_key_2;
	}

	public int getAuto_add_num_key_3() {
		return auto_add_num_key_3;
	}

	public void setAuto_add_num_key_3(int auto_add_num_key_3) {
		this.auto_add_num_key_3 = auto_add_num_key_3;
	}

	public String getCurrent_month() {
		return current_month;
	}

	public void setCurrent_month(String current_month) {
		this.current_month = current_month;
	}
}
