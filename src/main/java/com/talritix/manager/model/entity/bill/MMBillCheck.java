/*
 * Holds a list of bill check rows, each keeping its text fields as strings with empty defaults.
 */
package com.talritix.manager.model.entity.bill;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class MMBillCheck extends MMModel{
	/**
	 * Starts empty rather than null, but setList stores whatever it is given, including null.
	 */
	private ArrayList<MMBillCheckItem> list=new ArrayList<>();

	public ArrayList<MMBillCheckItem> getList() {
		return list;
	}

	public void setList(ArrayList<MMBillCheckItem> list) {
		this.list = list;
	}

	/**
	 * Non-static inner class, so each item needs an enclosing MMBillCheck instance to be created;
	 * only amount has a setter, and the other three fields keep "" as far as this class goes.
	 */
	public class MMBillCheckItem{
		public String getExpense_text() {
			return expense_text;
		}

		public String getAmount() {
			return amount;
		}

		public String getAccount_todo() {
			return account_todo;
		}

		public String getSettle_todo() {
			return settle_todo;
		}

		private String expense_text="";
		private String amount="";
		private String account_todo="";
		private String settle_todo="";

		public void setAmount(String amount) {
			this.amount = amount;
		}
	}
}
