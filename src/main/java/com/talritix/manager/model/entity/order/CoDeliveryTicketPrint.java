/*
 * Holds the values for printing a collection-on-delivery ticket: time, company, payee bank
 * details, amount strings and one row per order. No parsing happens here; callers fill the fields,
 * and orders starts empty so rows can be added straight away.
 */
package com.talritix.manager.model.entity.order;

import java.util.ArrayList;

// 代收货款票据打印数据模型
public class CoDeliveryTicketPrint {

	public String time;
	public String companyName;

	public String phone;
	public String bank;
	public String bankNumber;
	public String jingban;

	public String exchangeNumber;
	public String shifujine;
	public String daishoukuan;
	public String shishoukuan;
	public String shouxufei;
	public String qitajiankou;
	public String accountPerson;
	public ArrayList<Order> orders = new ArrayList<>();

	/**
	 * One printed row per order, with its name, number and the yingshou and shishou values as
	 * strings.
	 */
	public class Order {

		public String name;
		public String number;
		public String yingshou;
		public String shishou;
	}
}
