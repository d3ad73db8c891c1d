/*
 * Fetches one page of truck bills for a date range and hands them to a ListFlagCallback together
 * with a has-more flag. Success is read from a status field rather than errno, and a failure
 * passes the code of the error object to onMessage. Any exception while reading the reply, as well
 * as a Volley error, gives the connection-unavailable message.
 */
package com.talritix.manager.model.impl;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.ContextRequestCallback;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.MMTruckBill;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.print2.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TruckBillModelImpl implements ContextRequestCallback{

	@Override
	public void requestPagedWithContext(String startTime, String endTime,
			int pageNum, int lastId, Context context,
			final ListFlagCallback callback) {
		
		// pageNum and lastId are both sent, as page_num and last_id.
		Map<String, String> params = new HashMap<String, String>();
		params.put("start_date", startTime);
		params.put("end_date", endTime);
		params.put("page_num", String.valueOf(pageNum));
		params.put("last_id", String.valueOf(lastId));
		
		new ApiRequest(Request.Method.GET, "/truck_bill", new ApiRequest.ResponseCallback() {
			
			@Override
			public void onResult(String response) {
				
				try {
					JSONObject jsonObject = new JSONObject(response);
					if(0 == jsonObject.getInt("status")){
						// 操作成功
						
						ArrayList<MMTruckBill> arrayList = new ArrayList<MMTruckBill>();
						
						// hasMore stays true when data or carrecord_list is missing, so a success
						// reply without a list reports an empty page and still signals more.
						boolean hasMore = true;
						
						if (JsonUtils.hasJsonObject(jsonObject, "data") && JsonUtils.hasJsonArray(jsonObject.getJSONObject("data"), "carrecord_list")) {
							// When has_more is absent, optInt gives 0 and hasMore becomes false;
							// any non-zero value makes it true.
							hasMore = jsonObject.getJSONObject("data").optInt("has_more") != 0;
							JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("carrecord_list");
							for (int i = 0; i < jsonArray.length(); i++) {
								
								// Each element is cast to JSONObject. A non-object element throws
								// ClassCastException, which ends the whole page in the catch.
								JSONObject object = (JSONObject) jsonArray.opt(i);
								MMTruckBill carBill = new MMTruckBill();
								carBill.fromJson(object);
								arrayList.add(carBill);
							}
						}
						
						// The list is delivered even when it is empty.
						callback.onItems(arrayList, hasMore);
					}else{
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
				Log.d("MMCarBillModelImpl", "mmCarBillModelImpl error" + error.toString());
			}
		}, params, null).reload();
		
	}

}
