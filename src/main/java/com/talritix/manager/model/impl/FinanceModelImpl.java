/*
 * Collects the server calls behind the finance interfaces. fetchFinanceList goes through ApiClient
 * and RxJava; every other method builds a GET ApiRequest. Each ApiRequest call puts its string
 * arguments into a map and parses the reply as JSON. An "errno" of 0 counts as success and hands a
 * parsed object to the callback; any other value passes "errmsg" to onMessage. Exceptions while
 * parsing become a fixed data-error message, and Volley errors become a fixed connection-error
 * message. The methods share no fields, so calls do not depend on each other or on their order.
 */
package com.talritix.manager.model.impl;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.finance.FinanceApi.FinanceListRequest;
import com.talritix.manager.finance.FinanceApi.FinanceListService;
import com.talritix.manager.finance.FinanceSendApi.FinanceSendRequest;
import com.talritix.manager.finance.PayHistoryApi.PayHistoryRequest;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.MultiFieldCallback;
import com.talritix.manager.model.entity.finance.MMFinanceBillDetail;
import com.talritix.manager.model.entity.finance.MMFinanceConfig;
import com.talritix.manager.model.entity.finance.MMFinanceHistory;
import com.talritix.manager.model.entity.finance.MMFinanceOrderList;
import com.talritix.manager.model.entity.finance.MMFinanceSendRst;
import com.talritix.manager.model.entity.finance.MMPayHistory;
import com.talritix.manager.model.impl.base.BaseModelImpl;
import com.talritix.manager.network.ApiRequest;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FinanceModelImpl extends BaseModelImpl implements
    FinanceListRequest, PayHistoryRequest,
    FinanceSendRequest, MultiFieldCallback {

  // 获取financeList
  @Override
  public void fetchFinanceList(Map<String, String> params, ResponseFailureCallback callback) {
      // The service call is subscribed on an IO thread and observed on the Android main thread.
      // Whatever subscribeJson builds from the callback therefore runs on the main thread. params
      // goes to the service unchanged.
      ApiClient.getInstance()
          .createService(FinanceListService.class)
          .getFinanceList(params)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }

    @Override
    public void queryMultiDetail(ValueCallback2 callback){
        // No parameters are sent, since both map arguments are null. On success the "data" field
        // is deserialized with Gson into MMFinanceConfig.
        new ApiRequest(Request.Method.GET, "/Finance/getConfig", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {

                    JSONObject jObject = new JSONObject(result);

                    // getInt throws when "errno" is absent or not numeric. The reply then ends in
                    // the catch with the data-error message, not in the errmsg branch.
                    int errno = jObject.getInt("errno");

                    if (errno == 0) {

                        String json = jObject.getString("data");
                        MMFinanceConfig finance = GsonProvider.getGson().fromJson(json, MMFinanceConfig.class);

                        callback.onValue(finance);

                    } else {
                        // optString returns an empty string when "errmsg" is missing, so a failure
                        // without a message still reaches onMessage, with empty text.
                        callback.onMessage(jObject.optString("errmsg"));
                    }

                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();

    }

    /**
     * 获取历史对账列表
     */
    @Override
    public void queryMultiByKey(String orderPayType, String pageIndex , String pageSize, ValueCallback2 callback){

        // pageIndex and pageSize come in as strings and go out unchanged. Nothing here checks
        // them.
        Map<String, String> param = new HashMap<String, String>() ;
        param.put("orderPayType", orderPayType);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);

        new ApiRequest(Request.Method.GET, "/Finance/getHistoryAccountList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {

                    JSONObject jObject = new JSONObject(result);

                    int errno = jObject.getInt("errno");

                    if (errno == 0) {

                        // getString throws when "data" is absent, which turns a success reply with
                        // no data into the data-error message. A malformed "data" also fails in
                        // Gson and takes the same path.
                        String json = jObject.getString("data");
                        MMFinanceHistory history = GsonProvider.getGson().fromJson(json, MMFinanceHistory.class);

                        callback.onValue(history);

                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
                    }

                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, param, null).reload();

    }

    /**
     * 获取对账详情
     */
    @Override
    public void submitMultiFields(String billingDate, String settleStatus, String name, String phone, String orderPayType, String accountId, ValueCallback2 callback){

        // Sends six fields under their own names to "/Finance/queryAccount" and parses "data" as
        // MMFinanceBillDetail.
        Map<String, String> param = new HashMap<String, String>() ;
        param.put("billingDate", billingDate);
        param.put("settleStatus", settleStatus);
        param.put("name", name);
        param.put("phone", phone);
        param.put("orderPayType", orderPayType);
        param.put("accountId", accountId);

        new ApiRequest(Request.Method.GET, "/Finance/queryAccount", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {

                    JSONObject jObject = new JSONObject(result);

                    int errno = jObject.getInt("errno");

                    if (errno == 0) {
                        // The Gson parse has its own empty catch, so a missing or malformed "data"
                        // still reaches onValue, with null. Callers of this method must accept a
                        // null detail on success.
                        MMFinanceBillDetail detail = null;
                        try {

                            String json = jObject.getString("data");
                            detail = GsonProvider.getGson().fromJson(json, MMFinanceBillDetail.class);
                        }catch (Exception e){}

                        callback.onValue(detail);

                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
                    }

                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, param, null).reload();
    }

    @Override
    public void cancelMultiFields(String billingDate, String settleStatus, String name, String phone, String orderPayType, String accountId, final ValueCallback2 callback) {
        // Sends the same six keys as submitMultiFields, but to "/Finance/getOrderList", and
        // expects an MMFinanceOrderList.
        Map<String, String> param = new HashMap<String, String>() ;
        param.put("billingDate", billingDate);
        param.put("settleStatus", settleStatus);
        param.put("name", name);
        param.put("phone", phone);
        param.put("orderPayType", orderPayType);
        param.put("accountId", accountId);



        new ApiRequest(Request.Method.GET, "/Finance/getOrderList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {

                    JSONObject jObject = new JSONObject(result);

                    int errno = jObject.getInt("errno");

                    if (errno == 0) {
                        MMFinanceOrderList orderList = null;
                        try {
                            // optString returns "" when "data" is missing, and Gson returns null
                            // for empty input. Any parse exception is swallowed too, so onValue
                            // may receive null here as well.
                            String json = jObject.optString("data");
                            orderList = GsonProvider.getGson().fromJson(json, MMFinanceOrderList.class);
                        }catch (Exception e){}

                        callback.onValue(orderList);

                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
                    }

                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, param, null).reload();
    }

    @Override
    public void request(String billingDate, String settleStatus, String name, String phone, String orderPayType, String shareAccount, final ValueCallback2 callback) {
        // Differs from the two calls above only in sending "shareAccount" where they send
        // "accountId". It posts to "/Finance/sendAccount".
        Map<String, String> param = new HashMap<String, String>() ;
        param.put("billingDate", billingDate);
        param.put("settleStatus", settleStatus);
        param.put("name", name);
        param.put("phone", phone);
        param.put("orderPayType", orderPayType);
        param.put("shareAccount", shareAccount);

        new ApiRequest(Request.Method.GET, "/Finance/sendAccount", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {

                    JSONObject jObject = new JSONObject(result);

                    int errno = jObject.getInt("errno");

                    if (errno == 0) {

                        // This reply is read with MMFinanceSendRst.fromJSON instead of Gson.
                        // optJSONObject yields null when "data" is missing or is not an object,
                        // and fromJSON then receives that null.
                        MMFinanceSendRst rst = new MMFinanceSendRst();

                        callback.onValue(rst.fromJSON(jObject.optJSONObject("data")));

                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
                    }

                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, param, null).reload();
    }

    /**
     * 获取支付历史
     */
    @Override
    public void request(String type, String operateTime, String payTime, String batchNum, String driverName, String carNumber, String startStation, int pageNum, int count, final ListFlagCallback listFlagCallback) {
        // The int page number and count are sent as strings.
        Map<String, String> param = new HashMap<String, String>() ;
        // Filter keys are snake_case, but the page key is "pageNum". The server expects these
        // exact spellings.
        param.put("type", type);
        param.put("operate_time", operateTime);
        param.put("pay_time", payTime);
        param.put("batch_num", batchNum);
        param.put("driver_name", driverName);
        param.put("car_number", carNumber);
        param.put("pageNum", pageNum+"");
        param.put("count", count+"");
        param.put("start_station", startStation);


        new ApiRequest(Request.Method.GET, "/Finance/payHistoryList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {

                    JSONObject jObject = new JSONObject(result);
                    // The array is read before errno is checked and goes unused on an error reply.
                    // If errno is 0 but "data" is missing or not an array, dataArray is null. The
                    // loop then throws, and the caller gets the data-error message.
                    JSONArray dataArray = jObject.optJSONArray("data");

                    ArrayList<MMPayHistory> infoList = new ArrayList<MMPayHistory>();
                    int errno = jObject.getInt("errno");
                    if (errno == 0) {

                        for (int i = 0; i < dataArray.length(); i++) {
                            // optJSONObject returns null for an element that is not an object, so
                            // toString throws. The whole page is then reported as a data error,
                            // not just that one entry.
                            JSONObject shipmentJson = dataArray.optJSONObject(i);
                            MMPayHistory mInfo = GsonProvider.getGson().fromJson(shipmentJson
                                .toString(), MMPayHistory.class);
                            infoList.add(mInfo);
                        }

                        // The flag says whether a full page arrived. For example, count 20 with 20
                        // items gives true, so more may follow, while 13 items gives false. With
                        // count 0 the flag is always true.
                        listFlagCallback.onItems(infoList, infoList.size() >= count);

                    } else {
                        listFlagCallback.onMessage(jObject.optString("errmsg"));
                    }

                } catch (Exception e) {
                    listFlagCallback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                listFlagCallback.onMessage("网络连接不可用，请稍后再试");
            }
        }, param, null).reload();

    }
}
