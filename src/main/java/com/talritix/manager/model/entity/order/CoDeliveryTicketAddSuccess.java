/*
 * Gson model for the data returned when a collection-on-delivery ticket is added. It holds the
 * payee, bank and batch fields plus o_info entries. CoDeliveryTicketDetail reuses it for its
 * r_data object. All amounts stay strings such as "20.00", so any arithmetic must parse them
 * first.
 */
package com.talritix.manager.model.entity.order;

import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

/*
{
"accountPerson" : "...",
"bank" : "spdb",
"bankNumber" : "...",
"batch_num" : "10020057",
"cname" : "...",
"co_delivery" : "",
"co_delivery_fee" : "20.00",
"f_paid" : "",
"name" : "...",
"op_receipt_done" : "",
"o_info" : [
			{
			"ConsigneeName" : "...",
			"co_delivery" : "20.00",
			"goods_serial_no" : "100200570003",
			"op_receipt_done" : ""
			},
			{
			"ConsigneeName" : "...",
			"co_delivery" : "30.00",
			"goods_serial_no" : "100200570002",
			"op_receipt_done" : ""
			},
			{
			"ConsigneeName" : "...",
			"co_delivery" : "40.00",
			"goods_serial_no" : "100200570001",
			"op_receipt_done" : ""
			}
		],
"phone" : "...",
"pay_co_delivery" : "",
"ticket_time" : "2017-12-12"
}
*/

// 代收货款票据-添加成功数据对象
public class CoDeliveryTicketAddSuccess {

	public String co_delivery;
	public String op_receipt_done;
	public String pay_co_delivery;
	public String f_paid;
	public String co_delivery_fee;
	public String accountPerson;
	public String bank;
	public String bankNumber;
	public String name;
	public String phone;
	public String batch_num;
	public String cname;
	public String ticket_time;

	/**
	 * Starts as an empty list, so a response without o_info gives zero orders instead of a null
	 * list.
	 */
	public ArrayList<Order> o_info = new ArrayList<>();

	public class Order {
		public String goods_serial_no;
		public String ConsigneeName;
		public String co_delivery;
		public String op_receipt_done;
	}

	/**
	 * Gson returns null for null input and throws on malformed JSON.
	 */
	public static CoDeliveryTicketAddSuccess objectFromData(String str) {
		return GsonProvider.getGson().fromJson(str, CoDeliveryTicketAddSuccess.class);
	}

}
