/*
 * Gson model for the orders listed under a ticket. The data array becomes Item entries, each
 * holding its order, amount and status fields as strings, plus an ext object with ticket details.
 * objectFromData parses a whole response string.
 */
package com.talritix.manager.model.entity.order;

import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

/*
{
	"data" : [
		{
			"ConsignorName" : "...",
			"ConsigneeName" : "...",
			"GoodsName" : "办公用品",
			"OrderNum" : "1",
			"PacketMode" : "箱",
			"Weight" : "1",
			"Volume" : "1",
			"co_delivery" : "40.00",
			"co_delivery_fee" : "20.00",
			"billing_time" : "2017-12-14T15:58:25.365Z",
			"order_id" : "...",
			"g_oid" : "...",
			"from_uid" : "...",
			"startCity" : "北京市",
			"toCity" : "北京市",
			"uid" : "...",
			"ext" : "{\"ticket\":{\"batch_num\":\"10020057\",\"ticket_id\":\"37441d6f-5463-41ec-b80f-ba44938441c4\"}}",
			"ca_dict" : [],
			"payment_status" : "20",
			"settle_status" : "10",
			"co_delivery_status" : "30",
			"op_pay_co_delivery_flag" : "0",
			"op_delivery_paid_done" : "0.00",
			"op_co_delivery_fee_done" : "0.00",
			"op_pay_co_delivery_done" : "0.00",
			"pay_co_delivery" : "0.00",
			"pay_co_delivery_todo" : "0.00",
			"co_delivery_todo" : "40.00",
			"co_delivery_fee_todo" : "20.00",
			"co_delivery_paid_todo" : "0.00"
		}
	]
}
*/
public class CoDeliveryTicketOrders {

	public ArrayList<Item> data;

	/**
	 * Gson returns null for null input and throws on malformed JSON.
	 */
	public static CoDeliveryTicketOrders objectFromData(String str) {
		return GsonProvider.getGson().fromJson(str, CoDeliveryTicketOrders.class);
	}

	public class Item {
		public String ConsignorName;
		public String ConsigneeName;
		public String GoodsName;
		/**
		 * Filled only when the response has a "Numbers" key; the sample carries OrderNum instead.
		 */
		public String Numbers;
		public String OrderNum;
		public String PacketMode;
		public String Weight;
		public String Volume;
		public String co_delivery;
		public String co_delivery_fee;
		public String billing_time;
		public String order_id;
		public String g_oid;
		public String from_uid;
		public String startCity;
		public String toCity;
		public String uid;
		public Ext ext;
		/**
		 * An empty JSON array, as in the sample, gives an empty list. A missing key leaves null.
		 */
		public ArrayList<String> ca_dict;
		/**
		 * Status and flag values are kept as strings such as "20" or "0", so compare them as
		 * strings, not numbers.
		 */
		public String payment_status;
		public String settle_status;
		public String co_delivery_status;
		public String op_pay_co_delivery_flag;
		public String op_delivery_paid_done;
		public String op_co_delivery_fee_done;
		public String op_pay_co_delivery_done;
		public String pay_co_delivery;
		public String pay_co_delivery_todo;
		public String co_delivery_todo;
		public String co_delivery_fee_todo;
		public String co_delivery_paid_todo;
	}

	/**
	 * Nested object for ext: ticket holds batch_num and ticket_id, matched by field name.
	 */
	public class Ext {
		public Ticket ticket;
		public class Ticket {
			private String batch_num;
			private String ticket_id;
		}
	}
}
