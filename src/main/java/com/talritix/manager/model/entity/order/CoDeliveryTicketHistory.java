package com.talritix.manager.model.entity.order;

import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

/*
{
"data" : [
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
			"user_id" : ""
		},
		{
			"account_num" : "...",
			"batch_num" : "10020058",
			"co_delivery_fee_todo" : "40.00",
			"co_delivery_paid_todo" : "0.00",
			"co_delivery_todo" : "80.00",
			"company_id" : "...",
			"create_by" : "...",
			"create_time" : "2017-12-14T18:02:32.246Z",
			"db_update_time" : "2017-12-14T18:02:32.246Z",
			"ext" : "",
			"grant_state" : null,
			"id" : "10020058",
			"order_count" : "2",
			"order_ids" : [
					"...",
					"..."
					],
			"pay_co_delivery_todo" : "0.00",
			"payee" : "...",
			"payee_bank" : "132",
			"payee_id_num" : "...",
			"payee_phone" : "...",
			"status" : "30",
			"update_by" : "null",
			"user_id" : ""
		}		
	]
}
*/
public class CoDeliveryTicketHistory {

	/**
	 * Each entry has the detail shape, but in the sample r_data is absent, so rData stays null.
	 */
	public ArrayList<CoDeliveryTicketDetail> data;

	/**
	 * Parses only; it returns null for empty input and throws on malformed JSON.
	 */
	public static CoDeliveryTicketHistory objectFromData(String str) {
		return GsonProvider.getGson().fromJson(str, CoDeliveryTicketHistory.class);
	}

}
