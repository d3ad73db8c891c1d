/*
 * Gson model for one ticket record, with its r_data object mapped to CoDeliveryTicketAddSuccess.
 * CoDeliveryTicketHistory reads its data array as a list of these. getSendMoney works out an
 * amount from three of the string amounts, treating any unreadable value as zero.
 */
package com.talritix.manager.model.entity.order;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/*
{
	"account_num" : "...",
	"batch_num" : "10020057",
	"co_delivery_fee_todo" : "20.00",
	"co_delivery_paid_todo" : "0.00",
	"co_delivery_todo" : "40.00",
	"company_id" : "...",
	"create_by" : "...",
	"create_time" : "2017-12-14T16:00:25.835Z",
	"db_update_time" : "2017-12-14T16:00:25.835Z",
	"ext" : "",
	"grant_state" : null,
	"id" : "10020057",
	"order_count" : "1",
	"order_ids" : [
					"..."
					],
	"pay_co_delivery_todo" : "0.00",
	"payee" : "...",
	"payee_bank" : "spdb",
	"payee_id_num" : "...",
	"payee_phone" : "...",
	"status" : "10",
	"update_by" : "null",
	"user_id" : "",
	"r_data" : {
			"accountPerson" : "...",
			"bank" : "spdb",
			"bankNumber" : "...",
			"batch_num" : "10020057",
			"cname" : "",
			"co_delivery" : "",
			"co_delivery_fee" : "20.00",
			"f_paid" : "",
			"name" : "...",
			"op_receipt_done" : "",
			"o_info" : [
					{
					"ConsigneeName" : "...",
					"co_delivery" : "40.00",
					"goods_serial_no" : "...",
					"op_receipt_done" : ""
					}
				],
			"phone" : "...",
			"pay_co_delivery" : "",
			"ticket_time" : "2017-12-15"
			}
}
*/
public class CoDeliveryTicketDetail {

	public String account_num;
	public String batch_num;
	public String co_delivery_fee_todo;
	public String co_delivery_paid_todo;
	public String co_delivery_todo;
	public String company_id;
	public String create_by;
	public String create_time;
	public String db_update_time;
	public String ext;
	/**
	 * In the sample, grant_state arrives as JSON null, which leaves this field null.
	 */
	public String grant_state;
	public String id;
	public String order_count;
	/**
	 * Order ids as a list of strings. order_count is a separate string and is not derived from
	 * this list.
	 */
	public ArrayList<String> order_ids;
	public String pay_co_delivery_todo;
	public String payee;
	public String payee_bank;
	public String payee_id_num;
	public String payee_phone;
	public String status;
	public String update_by;
	public String user_id;
	/**
	 * Only this field is renamed. Every other field relies on its Java name matching the JSON key.
	 */
	@SerializedName("r_data") public CoDeliveryTicketAddSuccess rData;

	public static CoDeliveryTicketDetail objectFromData(String str) {
		return GsonProvider.getGson().fromJson(str, CoDeliveryTicketDetail.class);
	}

	// 获取打款金额
	public float getSendMoney() {
		// Each amount starts at 0. A null or non-numeric string makes Float.valueOf throw, and the
		// empty catch leaves that amount at 0.
		float co_delivery_todo_f = 0.00f;
		float co_delivery_fee_todo_f = 0.00f;
		float pay_co_delivery_todo_f = 0.00f;
		try {
			co_delivery_todo_f = Float.valueOf(co_delivery_todo);
		} catch (Exception ex) {}
		try {
			co_delivery_fee_todo_f = Float.valueOf(co_delivery_fee_todo);
		} catch (Exception ex) {}
		try {
			pay_co_delivery_todo_f = Float.valueOf(pay_co_delivery_todo);
		} catch (Exception ex) {}
		// With the sample values, 40.00 - 20.00 - 0.00 gives 20.0. If the fee string were null,
		// the result would be 40.0. When the fee and payments exceed co_delivery_todo, the result
		// goes negative, and float arithmetic may add small rounding errors.
		return co_delivery_todo_f - co_delivery_fee_todo_f - pay_co_delivery_todo_f;
	}
}
