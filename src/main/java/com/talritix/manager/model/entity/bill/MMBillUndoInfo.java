/*
 * Holds outstanding per-employee amounts for one manager as strings, filled in bulk from a JSON
 * object by fromJson and read through getters.
 */
package com.talritix.manager.model.entity.bill;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMBillUndoInfo extends MMModel {

	private String point_name = "", manager_id = "", transactor = "", transactor_phone = "",
			 employee_pay_billing_todo = "",
			employee_cash_return_todo = "", employee_pay_arrival_todo = "", employee_co_delivery_todo = "",
			employee_compensate_todo = "", employee_trans_price_todo = "", employee_discount_todo = "",
			employee_co_pay_arrival_todo = "", amount_todo = "";

	/**
	 * Overwrites every field from the JSON key of the same name through MMModel.optString, so a
	 * missing key or a null object sets that field to "" even if it held a value before. For
	 * example {"manager_id":"7"} leaves manager_id as "7" and all other fields as "". Returns this
	 * so that construction and parsing can be chained, as in new MMBillUndoInfo().fromJson(obj).
	 */
	public MMBillUndoInfo fromJson(JSONObject object) {
		point_name = optString(object, "point_name");
		manager_id = optString(object, "manager_id");
		transactor = optString(object, "transactor");
		transactor_phone = optString(object, "transactor_phone");

		employee_pay_billing_todo = optString(object, "employee_pay_billing_todo");
		employee_cash_return_todo = optString(object, "employee_cash_return_todo");
		employee_pay_arrival_todo = optString(object, "employee_pay_arrival_todo");
		employee_co_delivery_todo = optString(object, "employee_co_delivery_todo");
		employee_compensate_todo = optString(object, "employee_compensate_todo");
		employee_trans_price_todo = optString(object, "employee_trans_price_todo");
		employee_discount_todo = optString(object, "employee_discount_todo");
		employee_co_pay_arrival_todo = optString(object, "employee_co_pay_arrival_todo");
		amount_todo = optString(object, "amount_todo");

		return this;
	}

	public String getAmount_todo() {
		return amount_todo;
	}

	public String getEmployee_cash_return_todo() {
		return employee_cash_return_todo;
	}

	public String getEmployee_co_delivery_todo() {
		return employee_co_delivery_todo;
	}

	public String getEmployee_co_pay_arrival_todo() {
		return employee_co_pay_arrival_todo;
	}

	public String getEmployee_compensate_todo() {
		return employee_compensate_todo;
	}

	public String getEmployee_pay_arrival_todo() {
		return employee_pay_arrival_todo;
	}

	public String getEmployee_pay_billing_todo() {
		return employee_pay_billing_todo;
	}

	public String getEmployee_trans_price_todo() {
		return employee_trans_price_todo;
	}

	public String getManager_id() {
		return manager_id;
	}

	public String getPoint_name() {
		return point_name;
	}

	public String getTransactor() {
		return transactor;
	}

	/**
	 * A later call to fromJson replaces this value with the JSON one, or with "" when the key is
	 * absent.
	 */
	public void setManager_id(String manager_id) {
		this.manager_id = manager_id;
	}

}
