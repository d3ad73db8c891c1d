/*
 * Holds one bill record as string fields, all defaulting to "", with getters for most fields and
 * setters for a few. Fields that have no setter are assigned nowhere else in this class, so their
 * getters return "".
 */
package com.talritix.manager.model.entity.bill;

import com.talritix.manager.model.entity.base.MMModel;

public class MMBillInfo extends MMModel {

	/**
	 * Amounts and statuses are plain strings, so any arithmetic or comparison needs parsing by the
	 * caller, and an empty string must be treated as no value.
	 */
	private String id = "", point_name = "", account_amount = "", review_id = "", account_manager = "", manager_time = "",
			 review_manager = "", review_status = "", pay_billing = "", cashReturn = "", pay_arrival = "",
			compensate = "", direct_trans_price = "", discount = "", co_delivery = "", review_privi = "",
			co_pay_arrival = "";

	public String getAccount_amount() {
		return account_amount;
	}

	public String getAccount_manager() {
		return account_manager;
	}

	public String getCashReturn() {
		return cashReturn;
	}

	public String getCo_delivery() {
		return co_delivery;
	}

	public String getCo_pay_arrival() {
		return co_pay_arrival;
	}

	public String getCompensate() {
		return compensate;
	}

	public String getDirect_trans_price() {
		return direct_trans_price;
	}

	public String getDiscount() {
		return discount;
	}

	public String getId() {
		return id;
	}

	public String getManager_time() {
		return manager_time;
	}

	public String getPay_arrival() {
		return pay_arrival;
	}

	public String getPay_billing() {
		return pay_billing;
	}

	public String getPoint_name() {
		return point_name;
	}

	public String getReview_privi() {
		return review_privi;
	}

	public String getReview_status() {
		return review_status;
	}

	/**
	 * Setters store their argument unchecked, so passing null makes the matching getter return
	 * null instead of "".
	 */
	public void setCashReturn(String cashReturn) {
		this.cashReturn = cashReturn;
	}

	public void setCo_delivery(String co_delivery) {
		this.co_delivery = co_delivery;
	}

	public void setCo_pay_arrival(String co_pay_arrival) {
		this.co_pay_arrival = co_pay_arrival;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPay_arrival(String pay_arrival) {
		this.pay_arrival = pay_arrival;
	}

	public void setPay_billing(String pay_billing) {
		this.pay_billing = pay_billing;
	}

}
