/*
 * Holds one loading batch of a car record as strings: record and batch ids, order, car and driver
 * details, and the load and unload counts and messages. fromJson copies each value from its JSON
 * key. The getters and setters cover only the car number, record id, driver, order id and order
 * number.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMCarBatchByNumber extends MMModel {

	private String car_record_id = "";
	private String origin_car_record_id = "";
	private String car_batch_num = "";

	private String order_id = "";
	/**
	 * Filled from the JSON key "numbers", which is spelled differently from this field.
	 */
	private String nubmers = "";
	private String load_numbers ="";
	private String load_type="";
	private String load_msg="";
	private String order_num = "";
	private String car_number = "";
	private String driver_name = "";
	private String batch_load_orders_count="";
	private String batch_to_unload_orders_count="";
	private String unload_numbers ="";
	private String unload_type="";
	private String unload_msg="";
	private String batch_unload_orders_count="";

	public void fromJson(JSONObject json) {
		// A null json is ignored and every field keeps its current value, which is "" on a new
		// object.
		if (json != null) {
			// For a non-null json, each absent key sets its field to "", replacing any value
			// stored earlier through a setter.
			this.car_record_id = json.optString("car_record_id");
			this.origin_car_record_id = json.optString("origin_car_record_id");
			this.car_batch_num = json.optString("car_batch_num");
			this.order_id = json.optString("order_id");
			this.nubmers = json.optString("numbers");
			this.load_numbers = json.optString("load_numbers");
			this.load_type = json.optString("load_type");
			this.load_msg = json.optString("load_msg");

			this.order_num = json.optString("order_num");
			this.car_number = json.optString("car_number");
			this.driver_name = json.optString("driver_name");
			this.batch_load_orders_count = json.optString("batch_load_orders_count");
			this.unload_numbers = json.optString("unload_numbers");
			this.unload_type = json.optString("unload_type");
			this.unload_msg = json.optString("unload_msg");
			this.batch_unload_orders_count = json.optString("batch_unload_orders_count");
			this.batch_to_unload_orders_count = json.optString("batch_to_unload_orders_count");
		}
	}

	public String getCar_number() {
		return car_number;
	}

	public String getCar_record_id() {
		return car_record_id;
	}

	public String getDriver_name() {
		return driver_name;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrder_num() {
		return order_num;
	}

	public void setCar_number(String car_number) {
		this.car_number = car_number;
	}

	public void setCar_record_id(String car_record_id) {
		this.car_record_id = car_record_id;
	}

	public void setDriver_name(String driver_name) {
		this.driver_name = driver_name;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}
}
