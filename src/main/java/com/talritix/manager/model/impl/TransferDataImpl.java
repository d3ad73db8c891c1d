/*
 * Sends transfer and company requests through ApiRequest and reports each outcome to one of three
 * callback types. loadNotice, removeCoupon and fetchCoupon wrap a single string in a one-entry map
 * for a POST and, on errno zero, call TextCallback.onComplete without a value. queryTransferList
 * builds a nested search_filter query for a GET and hands the whole reply to MMTransferAllInfo.
 * fetchCouponDetail expects a bare JSON array of companies and filters it before calling onItems,
 * while fetchCouponByParams posts the caller's map and copies four fields out of the reply. In
 * every method, parse failures and connection failures end in onMessage with one of two fixed
 * texts.
 */
package com.talritix.manager.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.entity.MMCompanyItem;
import com.talritix.manager.model.entity.transfer.MMTransferAllInfo;
import com.talritix.manager.model.CouponApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.notice.NoticeCallbacks;
import com.talritix.manager.contract.notice.NoticeQueryCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransferDataImpl implements NoticeCallbacks.NoticeLoader, NoticeQueryCallbacks.NoticeQuery, CouponApi{
    @Override
    public void loadNotice(String id, final TextCallback callback) {
        Map<String, String> body = new HashMap<>();
        // The argument is sent as req_data in the map given last to ApiRequest, as in the other
        // POST calls here, whereas the GET calls pass their map one position earlier.
        body.put("req_data", id);
        new ApiRequest(Request.Method.POST, "/Transfer/cancelTransfer", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        // optString does not throw on a missing errmsg, so a reply with a nonzero
                        // errno but no message still reaches onMessage rather than the catch
                        // block.
                        callback.onMessage(result.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, body).reload();
    }

    @Override
    public void removeCoupon(String json, final TextCallback callback) {
        Map<String, String> body = new HashMap<>();
        body.put("trans_modify_data", json);
        // Posts to /Transfer/modifyTransfer with the same success and failure handling as
        // loadNotice.
        new ApiRequest(Request.Method.POST, "/Transfer/modifyTransfer", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(result.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, body).reload();
    }

    @Override
    public void queryTransferList(String tab, String dateType, String start, String end,
                                  String transNo, String company, String city, String sName,
                                  String sPhone, String dName, String dPhone, int index, int size, final ValueCallback2 callback) {
        Map<String, String> body = new HashMap<>();
        body.put("type", tab);
        // transfer_out_date_type is always sent, and the same dateType is repeated inside
        // search_filter only when a date range is given.
        body.put("transfer_out_date_type", dateType);
        // The four date keys are added only when both start and end are non-empty; if start is set
        // but end is null or empty, no date filter is sent at all.
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            body.put("search_filter[transfer_out_date_type][parameter][]", dateType);
            body.put("search_filter[date_time][filter_type]", "Date");
            body.put("search_filter[date_time][parameter][0]", start);
            body.put("search_filter[date_time][parameter][1]", end);
        }
        // The remaining filters are put even when empty or null, so each of these keys is always
        // present in the map.
        body.put("search_filter[order_num][parameter][]", transNo);
        body.put("search_filter[down_partner][parameter][]", company);
        body.put("search_filter[toCity][parameter][]", city);
        body.put("search_filter[consignor_name][parameter][]", sName);
        body.put("search_filter[ConsignorPhone][parameter][]", sPhone);
        body.put("search_filter[consignee_name][parameter][]", dName);
        body.put("search_filter[ConsigneePhone][parameter][]", dPhone);
        // Paging is sent as decimal text, so index 3 and size 20 give pager[index]=3 and
        // pager[pagesize]=20.
        body.put("pager[index]", String.valueOf(index));
        body.put("pager[pagesize]", String.valueOf(size));

        new ApiRequest(Request.Method.GET, "/Transfer/transferListContent", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("errno") == 0) {
                        final MMTransferAllInfo info = new MMTransferAllInfo();
                        // fromJson receives the whole reply object, errno included, rather than
                        // only its data field.
                        info.fromJson(result);
                        callback.onValue(info);
                    } else {
                        callback.onMessage(result.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, body, null).reload();
    }

    @Override
    public void fetchCoupon(String json, final TextCallback callback) {

        Map<String, String> body = new HashMap<>();
        // Sends json as req_data to /Transfer/transferOrderHandle and reports success through
        // onComplete without a value.
        body.put("req_data", json);
        new ApiRequest(Request.Method.POST, "/Transfer/transferOrderHandle", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(result.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, body).reload();
    }

    @Override
    public void fetchCouponDetail(String searchText, String capability, String pageNum, final ListFlagCallback callback) {
        Map<String, String> body = new HashMap<>();
        body.put("page_capability", capability);
        body.put("page_num", pageNum);

        // searchText must not be null, because trim would throw a NullPointerException before any request
        // is made. A searchText made only of spaces is left out of the search.
        if (searchText.trim().length() > 0) {
            // The text is sent untrimmed, so " abc " goes out with its spaces; trim is used only
            // for the emptiness check.
            body.put("search_text", searchText);
        }

        new ApiRequest(Request.Method.GET, "/User/listCompany", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    MMCompanyItem info;
                    ArrayList<MMCompanyItem> list = new ArrayList<>();

                    // The reply is parsed as a bare JSON array with no errno wrapper, so a reply
                    // that is a JSON object throws here and ends with the fixed parse-error text.
                    JSONArray array = new JSONArray(s);
                    for (int k = 0; k < array.length(); k++) {
                        JSONObject object = array.optJSONObject(k);
                        info = new MMCompanyItem();
                        // Each element is read with optJSONObject and filled through fromJson into
                        // a new MMCompanyItem; info is reassigned for every element, so each added
                        // item is a distinct object.
                        info.fromJson(object);

                        // skip the placeholder company and keep only trans type "20"
                        if (!info.getCompanyId().equals("-1") && info.getTransType().equals("20")){
                            list.add(info);
                        }
                    }

                    // The second argument to onItems is always false, whatever the page size or
                    // the number of items that came back.
                    callback.onItems(list, false);
                } catch (Exception e) {
                    // The stack trace is printed before the fixed text is sent, which makes this
                    // the only method here that logs a parse failure.
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, body, null).reload();
    }

    @Override
    public void fetchCouponByParams(Map<String, String> map, final ValueCallback2 callback) {
        // The caller's map is posted as it is, with no keys added, and reaches ApiRequest in the
        // last argument slot.
        new ApiRequest(Request.Method.POST, "/User/addComUser", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {

                // The full raw reply is written to the Android log under tag "TAG" on every
                // response, before it is parsed.
                Log.i("TAG", s);
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("errno") == 0) {
                        JSONObject info = result.getJSONObject("data");
                        // This local map shadows the method's map parameter; the caller's map is
                        // left unmodified, and a new map carries the four reply fields.
                        Map<String, String> map = new HashMap<>();
                        // optString does not throw on a missing field, so a data object that lacks
                        // any of the four keys still reaches onValue.
                        map.put("userId", info.optString("userId"));
                        map.put("sCname", info.optString("sCname"));
                        map.put("role", info.optString("role"));
                        map.put("contact_id", info.optString("contact_id"));
                        callback.onValue(map);
                    } else {
                        callback.onMessage(result.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, map).reload();
    }

}
