/*
 * Queries /Stocks/stocksList for paged stock data by flattening filter criteria into bracketed
 * form keys such as search_filter[point][parameter][0], sent on a GET ApiRequest started by
 * reload(). loadStocksSimple narrows the full addStockWithDoc query to one storage point, while
 * loadStockPage sends the down-stream and point filters in a nested data[i][value] shape instead.
 * Both handlers build an MMStock from the "data" object when errno is 0 and otherwise pass errmsg
 * or a fixed error text to the ValueCallback2.
 */
package com.talritix.manager.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.contract.stock.StockCallbacks;
import com.talritix.manager.contract.stock.StockListCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.stock.MMStock;
import com.talritix.manager.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StockModelImpl implements StockCallbacks.StockAddWithDocView,
    StockListCallbacks.StockListLoader {

  /**
   * Wraps pointValue in a one-element list and delegates to addStockWithDoc with an empty car
   * record and time range and a down-stream value of "-1"; the empty strings make addStockWithDoc
   * omit car_record_id and the storage_time filter, so pointValue "P1" yields only
   * search_filter[point][parameter][0]=P1 as the point filter.
   */
  public void loadStocksSimple(String type,
                               String query,
                               String pointValue,
                               String docStatus,
                               int pageIndex,
                               int pageSize,
                               final ValueCallback2 valueCallback2) {
    ArrayList<String> pointList = new ArrayList<>();
    pointList.add(pointValue);
    addStockWithDoc(type, "", "", "", query, pointList, "-1", docStatus, pageIndex,
        pageSize, valueCallback2);
  }

  @Override
  public void addStockWithDoc(String type,
                              String carRecordId,
                              String startTime,
                              String endTime,
                              String query,
                              ArrayList<String> storagePointValues,
                              String downStreamStatueValue,
                              String docStatus,
                              int pageIndex,
                              int pageSize,
                              final ValueCallback2 valueCallback2) {
    Map<String, String> map = new HashMap<>();
    map.put("type", type);

    if (!TextUtils.isEmpty(carRecordId)) {
      map.put("car_record_id", carRecordId);
    }
    // The time range is sent only when both ends are non-empty; a single bound is dropped rather
    // than sent alone.
    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
      map.put("search_filter[storage_time][parameter][0]", startTime);
      map.put("search_filter[storage_time][parameter][1]", endTime);
    }

    // Each storage point gets its own indexed key, e.g. ["A","B"] gives parameter[0]=A and
    // parameter[1]=B; an empty list sends no point values, but the three point settings below
    // still go out. The list must not be null.
    for (int i = 0; i < storagePointValues.size(); i++) {
      map.put("search_filter[point][parameter][" + i + "]", storagePointValues.get(i));
    }
    map.put("search_filter[point][enumerable]", "false");
    map.put("search_filter[point][filter_type]", "equle");
    map.put("search_filter[point][isKV]", "false");

    map.put("multi_point", "multi_point");
    // The down-stream status, query text and document status are always sent, even when empty,
    // unlike car_record_id and the time range.
    map.put("search_filter[down_stream][parameter][0][data][0][value]", downStreamStatueValue);
    map.put("search_filter[query][parameter][0]", query);
    map.put("stock_message_condition", docStatus);
    map.put("pager[index]", String.valueOf(pageIndex));
    map.put("pager[pagesize]", String.valueOf(pageSize));

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/Stocks/stocksList", new ApiRequest.ResponseCallback
            () {

          @Override public void onResult(String response) {
            try {

              JSONObject jsonObject = new JSONObject(response);
              // optInt returns 0 when errno is missing or not a number, so such a body takes the
              // success path here, unlike the shuttle calls, which use getInt.
              if (jsonObject.optInt("errno") == 0) {
                MMStock mmStock = new MMStock();
                // optJSONObject returns null when data is missing or not an object, and that null
                // is what MMStock.fromJson receives.
                mmStock.fromJson(jsonObject.optJSONObject("data"));
                valueCallback2.onValue(mmStock);
              } else {
                String err_msg = jsonObject.optString("errmsg");
                valueCallback2.onMessage(err_msg);
              }
            } catch (Exception e) {
              e.printStackTrace();
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }

          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, map, null);
    apiRequest.reload();
  }

  /**
   * Loads a page of stocks filtered by any number of down-stream status values and one point
   * value; the status list must not be null.
   */
  @Override
  public void loadStockPage(String type,
                            List<String> downStreamStatueValue,
                            String pointValue,
                            int pageIndex,
                            int pageSize,
                            final ValueCallback2 valueCallback2) {
    Map<String, String> map = new HashMap<>();
    map.put("type", type);

    // Each status becomes one data entry, e.g. ["1","3"] gives [data][0][value]=1 and
    // [data][1][value]=3; an empty list sends no down-stream filter at all.
    for (int i = 0; i < downStreamStatueValue.size(); i++) {
      map.put("search_filter[down_stream][parameter][0][data][" + i + "][value]",
          downStreamStatueValue.get(i));
    }

    // The point filter here uses the nested data[0][value] shape, not the flat parameter[i] keys
    // that addStockWithDoc builds.
    map.put("search_filter[point][parameter][0][data][0][value]", pointValue);
    map.put("pager[index]", String.valueOf(pageIndex));
    map.put("pager[pagesize]", String.valueOf(pageSize));

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/Stocks/stocksList", new ApiRequest.ResponseCallback
            () {

          @Override public void onResult(String response) {
            try {

              JSONObject jsonObject = new JSONObject(response);
              // The whole parsed response is logged before errno is checked, so error bodies are
              // logged as well.
              Log.i("yyy", jsonObject.toString());
              if (jsonObject.optInt("errno") == 0) {
                MMStock mmStock = new MMStock();
                mmStock.fromJson(jsonObject.optJSONObject("data"));
                valueCallback2.onValue(mmStock);
              } else {
                String err_msg = jsonObject.optString("errmsg");
                valueCallback2.onMessage(err_msg);
              }
            } catch (Exception e) {
              e.printStackTrace();
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }

          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, map, null);
    apiRequest.reload();
  }
}
