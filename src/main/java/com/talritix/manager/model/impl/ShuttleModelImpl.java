/*
 * Wraps the shuttle endpoints under /shuttle/ as TrackingApi methods, each of which fills a string
 * parameter map, attaches a response handler and an error handler to a GET ApiRequest, and calls
 * reload() on it last. Most handlers parse the body as JSON, treat errno 0 as success, turn the
 * "data" member into an entity with the shared Gson from GsonProvider and pass it to the caller's
 * callback, while a nonzero errno forwards errmsg through onMessage. Any exception inside a
 * handler, including one thrown by the caller's own callback, becomes the "network data error, try
 * again later" message, and a VolleyError becomes "network connection unavailable". No state is
 * kept between calls apart from the log tag, so the methods have no required call order.
 */
package com.talritix.manager.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.TrackingApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.ShuttleBatchData;
import com.talritix.manager.model.entity.ShuttleGoodsDetailData;
import com.talritix.manager.model.entity.ShuttleOrderListData;
import com.talritix.manager.model.entity.ShuttleScanItem;
import com.talritix.manager.model.entity.ShuttleSugData;
import com.talritix.manager.model.entity.ShuttleTaskItem;
import com.talritix.manager.model.entity.ShuttleUnloadHistoryItem;
import com.talritix.manager.network.ApiRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShuttleModelImpl implements TrackingApi {


  /**
   * Tag for the Log.i calls that print raw responses; it is the simple class name.
   */
  private static final String TAG = ShuttleModelImpl.class.getSimpleName();


  /**
   * 摆渡批次列表
   *
   * @param pageNum    页数
   * @param capability 页数据
   * @param flagCallback listflag回调
   */
  @Override public void fetchTrackPage(String type, int pageNum, int capability,
      final ListFlagCallback flagCallback) {
    // Page number and page size are sent as decimal strings because ApiRequest takes a Map<String,
    // String>; e.g. pageNum 2 and capability 20 go out as page_num "2" and capability "20".
    Map<String, String> params = new HashMap<>();
    params.put("type", type);
    params.put("page_num", String.valueOf(pageNum));
    params.put("capability", String.valueOf(capability));

    // The handlers are anonymous classes that capture flagCallback, which is why the parameter is
    // declared final.
    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/shuttleBatchList", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {
              JSONObject jsonObject = new JSONObject(response);
              Gson gson = assistant.common.util.gson.GsonProvider.getGson();
              // getInt throws when errno is missing or not numeric, which lands in the catch and
              // sends the data-error message.
              if (jsonObject.getInt("errno") == 0) {
                ShuttleTaskItem.ShuttleTaskResponseItem item = gson.fromJson(jsonObject.getString
                    ("data"), ShuttleTaskItem.ShuttleTaskResponseItem.class);
                // has_next becomes a boolean by comparison with 1, so 1 means another page exists
                // and 0 or any other value ends paging.
                flagCallback.onItems(item.getBatch(), item.getHas_next() == 1);
              } else {
                // getString throws when errmsg is absent, so an error body without it is reported
                // as the generic data-error message instead.
                flagCallback.onMessage(jsonObject.getString("errmsg"));
              }
            } catch (Exception e) {
              flagCallback.onMessage("网络数据错误，请稍后再试");
            }
          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            flagCallback.onMessage("网络连接不可用，请稍后再试");
            // Unlike the other error handlers in this class, this one also logs the Volley error
            // text.
            Log.d("MMCarModel", "MMCarModel error" + error.toString());
          }
        }, params, null);
    // reload() is called once, after construction; the method returns nothing and every result
    // reaches the caller through flagCallback.
    apiRequest.reload();
  }


  /**
   * 获取摆渡车次
   *
   * @param valueCallback2 回调接口
   */
  @Override public void fetchTrack(String type, final ValueCallback2 valueCallback2) {
    Map<String, String> params = new HashMap<>();
    params.put("type", type);

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/getShuttleBatch", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {

              JSONObject jsonObject = new JSONObject(response);
              Gson gson = assistant.common.util.gson.GsonProvider.getGson();
              if (jsonObject.getInt("errno") == 0) {
                // The "data" member is read back as a string and parsed by Gson into
                // ShuttleBatchData, which is handed whole to onValue.
                ShuttleBatchData shuttleBatchData = gson
                    .fromJson(jsonObject.getString("data"), ShuttleBatchData.class);
                valueCallback2.onValue(shuttleBatchData);

              } else {
                valueCallback2.onMessage(jsonObject.getString("errmsg"));
              }
            } catch (Exception e) {
              // Reached on malformed JSON, on a failed Gson mapping, or when onValue itself
              // throws.
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }
          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, params, null);
    apiRequest.reload();
  }


  /**
   * 获取运单的货物明细
   *
   * @param valueCallback2 接口回调
   */
  @Override public void fetchTrackPair(String type, String orderId,
      final ValueCallback2 valueCallback2) {
    Map<String, String> params = new HashMap<>();
    params.put("type", type);
    params.put("order_id", orderId);

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/goodsList", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {
              JSONObject jsonObject = new JSONObject(response);

              Gson gson = assistant.common.util.gson.GsonProvider.getGson();
              // There is no errno check here: any body with a "data" member is parsed into
              // ShuttleGoodsDetailData and delivered through onValue, while a body without "data"
              // makes getString throw and yields the data-error message.
              ShuttleGoodsDetailData shuttleGoodsDetailData = gson.fromJson(jsonObject.getString
                  ("data"), ShuttleGoodsDetailData.class);
              valueCallback2.onValue(shuttleGoodsDetailData);

            } catch (Exception e) {
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }
          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, params, null);
    apiRequest.reload();
  }


  /**
   * 取消摆渡运单
   */
  @Override public void fetchTrackTriple(String type, String carRecordId, String orderId,
      final TextCallback textCallback) {
    Map<String, String> params = new HashMap<>();
    params.put("type", type);
    params.put("car_record_id", carRecordId);
    // The single orderId argument goes out under the plural key order_ids, the same key the unload
    // uploads use.
    params.put("order_ids", orderId);

    ApiRequest apiRequest = new ApiRequest(Request.Method.GET, "/shuttle/shuttleCancel", new
        ApiRequest.ResponseCallback() {
      @Override public void onResult(String response) {
        // A zero errno is reported as completed; otherwise the server's errmsg is passed on.
        try {

          JSONObject jsonObject = new JSONObject(response);
          if (jsonObject.getInt("errno") == 0) {
            textCallback.onComplete();
          } else {
            textCallback.onMessage(jsonObject.getString("errmsg"));
          }
          // The raw response is logged only when the callback returned without throwing, because
          // an exception jumps straight to the catch.
          Log.i(TAG, response);

        } catch (Exception e) {
          textCallback.onMessage("网络数据错误，请稍后再试");
        }
      }
    }, new ApiRequest.ErrorCallback() {
      @Override public void onError(VolleyError error) {
        textCallback.onMessage("网络连接不可用，请稍后再试");
      }
    }, params, null);
    apiRequest.reload();
  }

  /**
   * 摆渡发车，返回duser_id
   */

  @Override public void fetchTrackTripleResult(String carNumber, String driverName, String driverPhone,
      final ValueCallback2 valueCallback2) {
    // No type parameter is sent on departure; only the vehicle number and the driver's name and
    // phone go out.
    Map<String, String> params = new HashMap<>();
    params.put("car_number", carNumber);
    params.put("driver_name", driverName);
    params.put("driver_phone", driverPhone);

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/shuttleStart", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {

              // errno is never checked; the handler goes straight to the "data" object, and if it
              // is missing or not an object, getJSONObject throws and the data-error message is
              // sent.
              JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
              // duser_id falls back to an empty string when data lacks it, so the caller receives
              // "" rather than null and has to test for it.
              String duser_id = "";
              if (jsonObject.has("duser_id")) {
                duser_id = jsonObject.getString("duser_id");
              }
              valueCallback2.onValue(duser_id);
              Log.i(TAG, response);

            } catch (Exception e) {
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }
          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, params, null);
    apiRequest.reload();
  }


  /**
   * Loads one page of unload history batches from /shuttle/unloadHistoryBatch and reports the
   * items plus a has-next flag through ListFlagCallback. Paging values arrive already as strings
   * and are sent unchanged. car_batch must not be null, because trim() is called on it before the
   * request is built.
   */
  @Override public void fetchTrackWithList(String car_batch, String type, String page_num, String
      capability, final ListFlagCallback flagCallback) {

    Map<String, String> params = new HashMap<>();
    params.put("type", type);
    params.put("page_num", page_num);
    params.put("capability", capability);
    // A blank or all-whitespace car_batch leaves the car_batch key out of the request; e.g. "  "
    // is skipped while "B12" is sent.
    if (car_batch.trim().length() > 0) {
      params.put("car_batch", car_batch);
    }

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/unloadHistoryBatch", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {

              JSONObject jsonObject = new JSONObject(response);
              if (jsonObject.getInt("errno") == 0) {
                ShuttleUnloadHistoryItem.ShuttleUnloadHistoryResponseItem item =
                    assistant.common.util.gson.GsonProvider.getGson().fromJson(jsonObject.getString
                        ("data"), ShuttleUnloadHistoryItem.ShuttleUnloadHistoryResponseItem.class);

                // Same paging rule as fetchTrackPage: has_next equal to 1 means more pages follow.
                flagCallback.onItems(item.getBatch(), item.getHas_next() == 1);

              } else {
                // optString returns an empty string when errmsg is absent, so an error body
                // without it yields an empty message here rather than the generic data-error text.
                flagCallback.onMessage(jsonObject.optString("errmsg"));
              }

            } catch (Exception e) {
              flagCallback.onMessage("网络数据错误，请稍后再试");
            }
          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            flagCallback.onMessage("网络连接不可用，请稍后再试");
          }
        }, params, null);

    apiRequest.reload();

  }


  /**
   * 卸货扫码上传，不带car_record_id
   */
  @Override public void fetchTrackFive(String type, String scanType, String code, String
      number, String carRecordId, final ValueCallback2 valueCallback2) {
    Map<String, String> params = new HashMap<>();
    params.put("type", type);
    params.put("scan_type", scanType);
    // The scanned code goes out as goods_serial_num and the count as numbers.
    params.put("goods_serial_num", code);
    params.put("numbers", number);
    // TextUtils.isEmpty treats null and "" alike, so either sends last_car_record_id "0"; the
    // absence of car_record_id and order_ids is what separates this upload from fetchTrackSeven on
    // the same /shuttle/unloadHandle endpoint.
    params.put("last_car_record_id", (TextUtils.isEmpty(carRecordId) ? "0" : carRecordId));

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/unloadHandle", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {

              JSONObject jsonObject = new JSONObject(response);
              Gson gson = assistant.common.util.gson.GsonProvider.getGson();
              if (jsonObject.getInt("errno") == 0) {
                // The result is parsed into ShuttleScanItem, the same entity that fetchTrackSeven,
                // fetchTrackFull and cancelTrackTriple deliver.
                ShuttleScanItem shuttleScanItem = gson.fromJson(jsonObject.getString("data"),
                    ShuttleScanItem.class);
                valueCallback2.onValue(shuttleScanItem);

              } else {
                valueCallback2.onMessage(jsonObject.getString("errmsg"));
              }

            } catch (Exception e) {
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }
          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, params, null);
    apiRequest.reload();

  }


  /**
   * 卸货扫码上传，带car_record_id和order_ids
   */
  @Override public void fetchTrackSeven(String type, String scanType, String code, String
      orderId, String number, String carRecordId, String lastCarRecordId, final ValueCallback2 valueCallback2) {
    Map<String, String> params = new HashMap<>();
    params.put("type", type);
    params.put("scan_type", scanType);
    params.put("order_ids", orderId);
    params.put("goods_serial_num", code);
    params.put("numbers", number);
    // car_record_id is sent exactly as given, with no empty check, unlike last_car_record_id on
    // the next line, which falls back to "0".
    params.put("car_record_id", carRecordId);
    params.put("last_car_record_id", (TextUtils.isEmpty(lastCarRecordId) ? "0" : lastCarRecordId));

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/unloadHandle", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {

              JSONObject jsonObject = new JSONObject(response);
              Gson gson = assistant.common.util.gson.GsonProvider.getGson();
              if (jsonObject.getInt("errno") == 0) {
                ShuttleScanItem shuttleScanItem = gson.fromJson(jsonObject.getString("data"),
                    ShuttleScanItem.class);
                valueCallback2.onValue(shuttleScanItem);

              } else {
                valueCallback2.onMessage(jsonObject.getString("errmsg"));
              }

            } catch (Exception e) {
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }
          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, params, null);
    apiRequest.reload();
  }


  /**
   * Submits a full shuttle record to /shuttle/shuttleHandle with twelve request fields and reports
   * the returned ShuttleScanItem. Every argument is copied into the map unchecked; startStation
   * goes out as station, hasMissOrder as missed_order_flag, cost as shuttle_cost and number as
   * numbers.
   */
  @Override public void fetchTrackFull(String type, String carRecordId, String scanType,
      String dUserId, String carBatch, String truckTime, String startStation, String orders,
      String hasMissOrder, String remark, String cost, String number, final ValueCallback2
      valueCallback2) {
    Map<String, String> params = new HashMap<>();
    params.put("type", type);
    params.put("car_record_id", carRecordId);
    params.put("scan_type", scanType);
    // The duser_id key matches the field that fetchTrackTripleResult reads from its response.
    params.put("duser_id", dUserId);
    params.put("car_batch", carBatch);
    params.put("truck_time", truckTime);
    params.put("station", startStation);
    params.put("order_ids", orders);
    params.put("missed_order_flag", hasMissOrder);
    params.put("remark", remark);
    params.put("shuttle_cost", cost);
    params.put("numbers", number);

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/shuttleHandle", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {
              JSONObject jsonObject = new JSONObject(response);
              Gson gson = assistant.common.util.gson.GsonProvider.getGson();
              if (jsonObject.getInt("errno") == 0) {
                ShuttleScanItem shuttleScanItem = gson.fromJson(jsonObject.getString("data"),
                    ShuttleScanItem.class);
                valueCallback2.onValue(shuttleScanItem);

              } else {
                valueCallback2.onMessage(jsonObject.getString("errmsg"));
              }

            } catch (Exception e) {
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }
          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, params, null);
    apiRequest.reload();
  }


  /**
   * 摆渡车辆搜索联想
   *
   * @param query          搜索文本
   * @param valueCallback2 接口回调
   */
  @Override public void cancelTrack(String query, final ValueCallback2 valueCallback2) {
    Map<String, String> params = new HashMap<>();
    // is_shuttle is fixed to "1" on every suggestion query, so callers supply only the search
    // text.
    params.put("is_shuttle", "1");
    params.put("query", query);

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/truckSug", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {

              JSONObject jsonObject = new JSONObject(response);
              Gson gson = assistant.common.util.gson.GsonProvider.getGson();
              if (jsonObject.getInt("errno") == 0) {
                // Unlike the other handlers, this one passes the whole response object, errno and
                // errmsg included, to Gson rather than its "data" member, so ShuttleSugData is
                // filled from the top-level fields.
                ShuttleSugData shuttleSugData = gson.fromJson(jsonObject.toString(),
                    ShuttleSugData.class);
                valueCallback2.onValue(shuttleSugData);

              } else {
                valueCallback2.onMessage(jsonObject.getString("errmsg"));
              }

              // The response is logged only after the callback has finished without throwing.
              Log.i(TAG, response);

            } catch (Exception e) {
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }

          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, params, null);
    apiRequest.reload();


  }


  /**
   * 获取摆渡卸货运单列表
   *
   * @param valueCallback2 接口回调
   */
  @Override public void cancelTrackPair(String type, String carRecordId, final ValueCallback2
      valueCallback2) {
    Map<String, String> params = new HashMap<>();
    params.put("type", type);
    params.put("car_record_id", carRecordId);

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/shuttleUnloadOrderList", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {

              JSONObject jsonObject = new JSONObject(response);
              Gson gson = assistant.common.util.gson.GsonProvider.getGson();
              // Like fetchTrackPair and updateTrack, this skips the errno check and parses "data"
              // directly into ShuttleOrderListData.
              ShuttleOrderListData shuttleOrderListData = gson.fromJson(jsonObject.getString
                  ("data"), ShuttleOrderListData.class);
              valueCallback2.onValue(shuttleOrderListData);
              Log.i(TAG, response);

            } catch (Exception e) {
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }
          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, params, null);
    apiRequest.reload();
  }


  /**
   * 按运单卸货上传
   *
   * @param orderId        运单的id
   * @param carRecordId    板车的id
   * @param valueCallback2 接口回调
   */
  @Override public void cancelTrackTriple(String type, String orderId, String
      carRecordId, final ValueCallback2 valueCallback2) {
    Map<String, String> params = new HashMap<>();
    params.put("type", type);
    // scan_type is hard-coded to "order", so no goods_serial_num, numbers or last_car_record_id
    // keys go to /shuttle/unloadHandle on this path.
    params.put("scan_type", "order");
    params.put("order_ids", orderId);
    // order_ids and car_record_id are sent unchecked; null or empty values go into the map as
    // given.
    params.put("car_record_id", carRecordId);

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/unloadHandle", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {

              JSONObject jsonObject = new JSONObject(response);
              Gson gson = assistant.common.util.gson.GsonProvider.getGson();
              if (jsonObject.getInt("errno") == 0) {
                ShuttleScanItem shuttleScanItem = gson.fromJson(jsonObject.getString("data"),
                    ShuttleScanItem.class);
                valueCallback2.onValue(shuttleScanItem);

              } else {
                valueCallback2.onMessage(jsonObject.getString("errmsg"));
              }

            } catch (Exception e) {
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }

          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, params, null);
    apiRequest.reload();

  }


  /**
   * 获取摆渡运单列表
   */

  @Override public void updateTrack(String type, String carRecordId, final ValueCallback2
      valueCallback2) {
    Map<String, String> params = new HashMap<>();
    params.put("type", type);
    params.put("car_record_id", carRecordId);

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/shuttleOrderList", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {

              JSONObject jsonObject = new JSONObject(response);
              Gson gson = assistant.common.util.gson.GsonProvider.getGson();
              // Same parsing as cancelTrackPair but against /shuttle/shuttleOrderList; a body
              // without "data" ends in the data-error message.
              ShuttleOrderListData shuttleOrderListData = gson.fromJson(jsonObject.getString
                  ("data"), ShuttleOrderListData.class);
              valueCallback2.onValue(shuttleOrderListData);
              Log.i(TAG, response);

            } catch (Exception e) {
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }

          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, params, null);

    apiRequest.reload();

  }


  /**
   * 卸货完成
   */
  @Override public void deleteTrack(String type, String carRecordId, final ValueCallback2
      valueCallback2) {
    Map<String, String> params = new HashMap<>();
    params.put("type", type);
    params.put("car_record_id", carRecordId);

    ApiRequest apiRequest =
        new ApiRequest(Request.Method.GET, "/shuttle/unloadComplete", new ApiRequest
            .ResponseCallback() {
          @Override public void onResult(String response) {
            try {

              JSONObject jsonObject = new JSONObject(response);
              if (jsonObject.getInt("errno") == 0) {
                // Success carries no payload, so onValue receives null and the caller must not
                // dereference the value.
                valueCallback2.onValue(null);

              } else {
                valueCallback2.onMessage(jsonObject.getString("errmsg"));
              }

            } catch (Exception e) {
              valueCallback2.onMessage("网络数据错误，请稍后再试");
            }

          }
        }, new ApiRequest.ErrorCallback() {
          @Override public void onError(VolleyError error) {
            valueCallback2.onMessage("网络连接不可用，请稍后再试");
          }
        }, params, null);
    apiRequest.reload();
  }


}
