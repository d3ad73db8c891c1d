/*
 * Issues two GET requests for vehicle data and delivers the parsed results through ValueCallback2.
 * Both treat errno 0 as success and otherwise pass the code field of the reply's error object to
 * onMessage. Any exception while reading the reply gives the same connection-unavailable message
 * as a Volley error. No state is kept between calls.
 */
package com.talritix.manager.model.impl;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.callback.vehicle.CarBatchDetailCallbacks;
import com.talritix.manager.callback.vehicle.ListRequestCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMCarPark;
import com.talritix.manager.model.entity.vehicle.MMOrderForSendMsg;
import com.talritix.manager.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import assistant.common.util.gson.GsonProvider;

public class DriverModelImpl implements CarBatchDetailCallbacks.Model,
		ListRequestCallbacks.Model {

	@Override
	public void getCarPark(String d_flag, String netpointId,
			String departureTime, String carBatch, int lastId, int pageSize,
			final ValueCallback2 callback) {
		// lastId is sent as page_num and pageSize as capability, both turned into strings by
		// concatenation. type is fixed at 2.
		Map<String, String> params = new HashMap<String, String>();
		params.put("d_flag", d_flag);
		params.put("netpoint", netpointId);
		params.put("truck_time", departureTime);
		params.put("car_batch", carBatch);
		// Later puts overwrite earlier ones in the map: truck_time is set twice with the same
		// value.
		params.put("truck_time", departureTime);
		params.put("page_num", "" + lastId);
		params.put("capability", "" + pageSize);
		params.put("type", "2");
		new ApiRequest(Request.Method.GET, "/Driver/carPark", new ApiRequest.ResponseCallback() {

			@Override
			public void onResult(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (0 == jsonObject.getInt("errno")) {
						// The whole data object is serialized back to text and mapped by Gson onto
						// MMCarPark. A missing data object makes getJSONObject throw, which lands
						// in the catch.
						MMCarPark mmcarpark = GsonProvider
								.getGson()
								.fromJson(
										jsonObject.getJSONObject("data")
												.toString(), MMCarPark.class);
						callback.onValue(mmcarpark);
					} else {
						// 操作失败
						JSONObject errorObj = jsonObject
								.getJSONObject("error");
						callback.onMessage(errorObj.getString("code"));

					}
				} catch (Exception e) {
					callback.onMessage("网络连接不可用，请稍后再试");
				}
			}
		}, new ApiRequest.ErrorCallback() {

			@Override
			public void onError(VolleyError error) {
				callback.onMessage("网络连接不可用，请稍后再试");
			}
		}, params, null).reload();
	}

	@Override
	public void sendArrivalMessage(final String type, String carRecordId,
			ArrayList<String> orders,
			final ValueCallback2 callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		params.put("car_record_id", carRecordId);

		// Each order id becomes an indexed key: order_id[0], order_id[1], and so on. A null or
		// empty list sends no order keys.
		if (orders != null && !orders.isEmpty()) {
			for (int i = 0; i < orders.size(); i++) {
				params.put("order_id[" + i + "]", orders.get(i));
			}
		}

		new ApiRequest(Request.Method.GET, "/Driver/sendArrivalMsg", new ApiRequest.ResponseCallback() {

			@Override
			public void onResult(String response) {

				try {
					JSONObject jsonObject = new JSONObject(response);
					if (0 == jsonObject.getInt("errno")) {
						// Only types 5 and 6 return an order list. Every other type reports
						// success with onValue(null).
						if (type.equals("5") || type.equals("6")) {
							ArrayList<MMOrderForSendMsg> arrayList = new ArrayList<MMOrderForSendMsg>();
							MMOrderForSendMsg tempModel;
							// A missing data object makes optJSONObject return null, and the
							// chained call then throws into the catch. A missing orders array
							// instead leaves the list empty.
							JSONArray jsonArray = jsonObject.optJSONObject(
									"data").optJSONArray("orders");
							if (jsonArray != null) {
								for (int i = 0; i < jsonArray.length(); i++) {
									tempModel = GsonProvider.getGson()
											.fromJson(
													jsonArray.optJSONObject(i)
															.toString(),
													MMOrderForSendMsg.class);
									arrayList.add(tempModel);
								}
							}
							callback.onValue(arrayList);
						} else {
							callback.onValue(null);
						}
					} else {
						// 操作失败
						JSONObject errorObj = jsonObject.getJSONObject("error");
						callback.onMessage(errorObj.getString("code"));
					}

				} catch (Exception e) {

					callback.onMessage("网络连接不可用，请稍后再试");

				}
			}
		}, new ApiRequest.ErrorCallback() {

			@Override
			public void onError(VolleyError error) {

				callback.onMessage("网络连接不可用，请稍后再试");
			}
		}, params, null).reload();
	}
}
