/*
 * Implements DeliveryApi by turning each call into an ApiRequest against a backend path, with
 * parameters gathered in a string map (or in a FormData for the settlement upload), and handing
 * the outcome to a caller-supplied callback. The response is parsed inside the response callback:
 * the errno field of the JSON envelope chooses between onValue, carrying entities built from the
 * data node, and onMessage, carrying the server's errmsg. Parse failures inside a try block become
 * a fixed data-error message, and Volley errors become a fixed connection message. The class holds
 * no state, and each network method builds its own map and request and finishes by calling
 * reload() on it. The page loader is the exception: it answers from locally built sample payments
 * and calls its callback before returning.
 */
package com.talritix.manager.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.library.util.NumberUtils;
import com.talritix.manager.model.DeliveryApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.DeliveryHistoryBatchInfo;
import com.talritix.manager.model.entity.DistributeCollectingHIstoryAdvanceSearchData;
import com.talritix.manager.model.entity.MMNetPoint;
import com.talritix.manager.model.entity.MMOperator;
import com.talritix.manager.model.entity.MMOrderForDelivery;
import com.talritix.manager.model.entity.MMPaymentManager;
import com.talritix.manager.model.entity.MMWaybillForHistoryBatchDetail;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.FormData;
import com.talritix.manager.print2.JsonUtils;
import com.google.gson.Gson;

import assistant.common.util.gson.GsonProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of concurrent calls. Each method's result
 * reaches the caller only through the ValueCallback2 or ListFlagCallback it was given, never
 * through a return value.
 */
public class DeliveryModelImpl implements DeliveryApi {


    /**
     * Builds nine sample payment records without any network access. Record i gets nonPayment "i",
     * a net point named "point" + i and an operator named "opeater" + i. For example, the last
     * record has nonPayment "8" and net point "point8".
     */
    private ArrayList<MMPaymentManager> buildMockPayments() {
        ArrayList<MMPaymentManager> list = new ArrayList<>();

        // The bound 9 fixes the list size, so callers of loadDeliveryPage always receive exactly
        // nine items.
        for (int i = 0; i < 9; i++) {
            MMPaymentManager paymentManager = new MMPaymentManager();
            paymentManager.setNonPayment(i + "");
            MMNetPoint netPoint = new MMNetPoint();
            netPoint.setNetPointNameNew("point" + i);
            paymentManager.setNetPoint(netPoint);

            MMOperator operator = new MMOperator();
            operator.setName("opeater" + i);
            paymentManager.setOperator(operator);

            list.add(paymentManager);
        }

        return list;

    }

    @Override
    public void loadDeliveryPage(int pageNo, int num, final ListFlagCallback callback) {

        // Answers from the local sample list and passes false as the list flag. The callback
        // therefore runs on the caller's thread before this method returns.
        callback.onItems(buildMockPayments(), false);
    }

    /**
     * Fetches point information with no parameters and maps the whole response onto a
     * DistributeCollectingHIstoryAdvanceSearchData through Gson, not through manual JSONObject
     * parsing.
     */
    @Override
    public void loadAllDeliveries(final ValueCallback2 callback) {
        // Left empty on purpose, because the endpoint takes no query parameters, but the
        // ApiRequest constructor still receives a map.
        Map<String, String> map = new HashMap<String, String>();

        ApiRequest request = new ApiRequest(Request.Method.GET, "/Delivery/getPointsInfo", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                Gson gson = GsonProvider.getGson();
                // This parse is not wrapped in a try block, unlike the other response handlers, so
                // a Gson exception here is not turned into a callback message.
                DistributeCollectingHIstoryAdvanceSearchData data = gson.fromJson(result, DistributeCollectingHIstoryAdvanceSearchData.class);

                // errno 0 passes the whole parsed object to the caller. Any other value yields the
                // generic data-error text rather than the server's errmsg.
                if (data.getErrno() == 0) {
                    callback.onValue(data);
                } else {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                // Transport-level failures all collapse to one user-facing message, and the
                // VolleyError details are not passed on.
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null);
        // The request is only built up to this point. reload() is what each method calls last to
        // start it.
        request.reload();

    }

    /**
     * Loads per-waybill details for a batch of order numbers, producing a list of
     * MMWaybillForHistoryBatchDetail, each filled by its own fromJson.
     */
    @Override
    public void loadDeliveryById(final String orderNumString, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        // orderNumString is sent as one value under order_nums. Any joining of several numbers
        // must already have been done by the caller.
        map.put("order_nums", orderNumString);
        map.put("view", "details");
        map.put("from", "mobile");

        ApiRequest request = new ApiRequest(Request.Method.GET, "/Delivery/deliveryHistoryBatchDetailV2", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {

                try {
                    // Any JSON syntax error or missing errno throws, and the catch block below
                    // turns it into the data-error message.
                    JSONObject res = new JSONObject(result);
                    Log.d("ZHANGSAN", result);

                    if (res.getInt("errno") == 0) {
                        // 成功
                        GsonProvider.getGson();
                        // optJSONObject yields null when data is absent or not an object, and the
                        // next opt call on that null throws a NullPointerException. The catch
                        // block then reports it as a data error instead of delivering an empty
                        // list.
                        JSONArray jsonArray = res.optJSONObject("data").optJSONArray("list");
                        ArrayList<MMWaybillForHistoryBatchDetail> deliveryOrders = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            MMWaybillForHistoryBatchDetail order = new MMWaybillForHistoryBatchDetail();
                            order.fromJson(jsonArray.getJSONObject(i));

                            // weight_unit sits once at the data level, so it is copied onto every
                            // waybill, letting each item show its weight with the right unit on
                            // its own.
                            order.setWeight_unit(res.optJSONObject("data").optString("weight_unit"));
                            deliveryOrders.add(order);
                        }
                        callback.onValue(deliveryOrders);
                    } else {
                        // optString returns an empty string when errmsg is missing, so the caller
                        // may get an empty message on failure.
                        callback.onMessage(res.optString("errmsg"));
                    }

                } catch (Exception e) {
                    // Catches Exception broadly, so a failure inside a waybill's fromJson also
                    // ends as this message and no partial list is delivered.
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null);
        request.reload();
    }

    /**
     * Loads one page of delivery batch history for a type and maps each entry field by field into
     * a DeliveryHistoryBatchInfo.
     */
    @Override
    public void loadDeliveryByPair(String pageNum, String type, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("page_no", pageNum);
        map.put("type", type);
        // The page size is fixed at 20. pageNum is sent unchanged as page_no, so the caller steps
        // through pages by passing "1", "2" and so on.
        map.put("page_num", "20");
        map.put("view", "details");
        map.put("from", "mobile");

        ApiRequest request = new ApiRequest(Request.Method.GET, "/Delivery/deliveryHistoryBatchV2", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {


                try {
                    JSONObject res = new JSONObject(result);

                    if (res.getInt("errno") == 0) {
                        // 成功
                        GsonProvider.getGson();
                        // Here data must be a JSON array directly, unlike the detail endpoints
                        // where the list is nested inside data objects.
                        JSONArray jsonArray = res.getJSONArray("data");
                        ArrayList<DeliveryHistoryBatchInfo> deliveryHistoryBatchInfos = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            DeliveryHistoryBatchInfo info = new DeliveryHistoryBatchInfo();
                            // cert_no is required. If it is missing or not an array, getJSONArray
                            // throws and the whole page fails with the data-error message.
                            JSONArray cert_no = jsonObject.getJSONArray("cert_no");
                            List<String> carrieridString = new ArrayList<>();
                            for (int k = 0; k < cert_no.length(); k++) {
                                String carrier_id = cert_no.getString(k);
                                carrieridString.add(carrier_id);
                            }
                            info.setCert_no(carrieridString);
                            // Each getString throws when its key is absent, so every scalar field
                            // from here on is mandatory. A single incomplete entry discards the
                            // entire page.
                            info.setDelivery(jsonObject.getString("delivery"));
                            info.setPay_co_delivery(jsonObject.getString("pay_co_delivery"));
                            info.setCo_delivery_fee(jsonObject.getString("co_delivery_fee"));
                            info.setDelivery_advance(jsonObject.getString("delivery_advance"));
                            info.setReceive_object(jsonObject.getString("receive_object"));
                            info.setReceive_object_ID(jsonObject.getString("receive_object_ID"));

                            // The server sends an empty string when a batch has no receipt image.
                            // Any other value is read as an object with filename, origin_name and
                            // path, and getJSONObject throws if it is some other non-empty text.
                            if (!"".equals(jsonObject.getString("receive_object_img"))) {
                                JSONObject receive_object_img_object = jsonObject.getJSONObject("receive_object_img");
                                DeliveryHistoryBatchInfo.ReceiveObjectImgEntity object = new DeliveryHistoryBatchInfo.ReceiveObjectImgEntity();
                                object.setFilename(receive_object_img_object.getString("filename"));
                                object.setOrigin_name(receive_object_img_object.getString("origin_name"));
                                object.setPath(receive_object_img_object.getString("path"));
                                info.setReceive_object_img(object);
                            }


                            info.setOrder_count(jsonObject.getString("order_count"));
                            info.setOp_time(jsonObject.getString("op_time"));
                            info.setPoint_id(jsonObject.getString("point_id"));
                            List<String> order_nums = new ArrayList<>();
                            // order_num is the one optional array here. If it is missing or
                            // malformed, the inner catch keeps the empty list instead of failing
                            // the page.
                            try {
                                JSONArray orderNumJsonArray = jsonObject.getJSONArray("order_num");

                                for (int j = 0; j < orderNumJsonArray.length(); j++) {
                                    String orderNum = orderNumJsonArray.getString(j);
                                    order_nums.add(orderNum);
                                }

                            } catch (Exception e) {
                                // order_num may be missing; an empty list is kept then
                            }
                            info.setOrder_num(order_nums);
                            info.setBatch_no(jsonObject.getString("batch_no"));
                            info.setTotal_delivery(jsonObject.getString("total_delivery"));
                            info.setPoint_name(jsonObject.getString("point_name"));
                            deliveryHistoryBatchInfos.add(info);

                        }
                        // Entries keep the server's order. An empty data array yields an empty
                        // list through onValue, not a message.
                        callback.onValue(deliveryHistoryBatchInfos);
                    } else {
                        callback.onMessage(res.optString("errmsg"));
                    }

                } catch (Exception e) {
                    // The stack trace is printed before the user-facing message so that
                    // field-level parse failures remain traceable in logs.
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null);
        request.reload();

    }

    /**
     * Looks up order suggestions for an order number and category, returning MMOrderForDelivery
     * items parsed from data.list.list.
     */
    @Override
    public void loadDeliveryTriple(String order_num, String category, String delivery_type, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_num", order_num);
        map.put("category", category);
        // delivery_type is left out of the query when null or empty, so the server sees the
        // parameter as absent rather than blank.
        if (!TextUtils.isEmpty(delivery_type)) {
            map.put("delivery_type", delivery_type);
        }


        // The list sits two levels deep, under data.list.list. If either level is missing, the opt
        // chain produces a NullPointerException that the catch reports as a data error.
        ApiRequest request = new ApiRequest(Request.Method.GET, "/PickOrder/orderSug", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {

                try {
                    JSONObject res = new JSONObject(result);

                    if (res.getInt("errno") == 0) {
                        // 成功
                        JSONArray jsonArray = res.optJSONObject("data").optJSONObject
                                ("list").optJSONArray("list");
                        ArrayList<MMOrderForDelivery> deliveryOrders = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            MMOrderForDelivery order = new MMOrderForDelivery();
                            // optJSONObject returns null for an array slot that is not an object,
                            // and that null is handed to fromJson unchanged.
                            order.fromJson(jsonObject);

                            order.setWeight_unit(res.optJSONObject("data").optString
                                    ("weight_unit"));
                            deliveryOrders.add(order);
                        }
                        callback.onValue(deliveryOrders);
                    } else {
                        callback.onMessage(res.optString("errmsg"));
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
        }, map, null);
        request.reload();


    }

    /**
     * Queries the finance delivery list with a fixed set of search_filter groups. Each group is
     * sent as bracketed keys (title, filter_type, parameter, enumerable, isKV), and the server
     * reads them as nested form fields.
     */
    @Override
    public void loadDeliveryDetails(
            String consignor,
            String consignor_phone,
            String order_num,
            String status,
            String nextStatus,
            String startDate,
            String endDate,
            final ValueCallback2 callback) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("search_filter[billing_date][title]", "开单时间");
        map.put("search_filter[billing_date][filter_type]", "Date");
        // The billing range is one value joined with an underscore. For example, startDate "s" and
        // endDate "e" give "s_e". A null date is concatenated as the text "null".
        map.put("search_filter[billing_date][parameter]", startDate + "_" + endDate);
        map.put("search_filter[billing_date][enumerable]", "false");
        map.put("search_filter[billing_date][isKV]", "false");

        // 托运人
        map.put("search_filter[consignor_name][title]", "托运人");
        map.put("search_filter[consignor_name][filter_type]", "equle");
        // Null or empty filter values are replaced with an empty string, so every filter key is
        // still sent even when the user left it blank.
        map.put("search_filter[consignor_name][parameter][]", TextUtils.isEmpty(consignor) ? "" : consignor);
        map.put("search_filter[consignor_name][enumerable]", "false");
        map.put("search_filter[consignor_name][isKV]", "false");

        // 签收状态
        map.put("search_filter[signed_status][title]", "签收状态");
        map.put("search_filter[signed_status][filter_type]", "drop");
        map.put("search_filter[signed_status][parameter][]", TextUtils.isEmpty(status) ? "" : status);
        map.put("search_filter[signed_status][enumerable]", "true");
        map.put("search_filter[signed_status][isKV]", "true");


        // 回收状态
        map.put("search_filter[point_next_delivery_status][title]", "回收状态");
        map.put("search_filter[point_next_delivery_status][filter_type]", "drop");
        map.put("search_filter[point_next_delivery_status][parameter][]", TextUtils.isEmpty(nextStatus) ? "" : nextStatus);
        map.put("search_filter[point_next_delivery_status][enumerable]", "true");
        map.put("search_filter[point_next_delivery_status][isKV]", "true");

        map.put("from", "mobile");
        // type is fixed to co_delivery_ticket here, while loadDeliveryFull lets the caller choose
        // it.
        map.put("type", "co_delivery_ticket");

        // 运单号类型
        map.put("search_filter[num_search_type][title]", "");
        map.put("search_filter[num_search_type][filter_type]", "drop");
        // The number search type is fixed to order_num, which makes the num_search_text value
        // below match on order number.
        map.put("search_filter[num_search_type][parameter][]", "order_num");
        map.put("search_filter[num_search_type][enumerable]", "true");
        map.put("search_filter[num_search_type][isKV]", "false");

        //运单号
        map.put("search_filter[num_search_text][title]", "");
        map.put("search_filter[num_search_text][filter_type]", "equle");
        map.put("search_filter[num_search_text][parameter][]", TextUtils.isEmpty(order_num) ? "" : order_num);
        map.put("search_filter[num_search_text][enumerable]", "false");
        map.put("search_filter[num_search_text][isKV]", "false");

        //托运人电话
        map.put("search_filter[ConsignorPhone][title]", "托运人电话");
        map.put("search_filter[ConsignorPhone][filter_type]", "equle");
        // The key uses the server's ConsignorPhone spelling and filter_type "equle", and both must
        // match what the endpoint expects.
        map.put("search_filter[ConsignorPhone][parameter][]", TextUtils.isEmpty(consignor_phone) ? "" : consignor_phone);
        map.put("search_filter[ConsignorPhone][enumerable]", "false");
        map.put("search_filter[ConsignorPhone][isKV]", "false");


        // Shares its endpoint and response parsing with loadDeliveryFull. Only the filter set
        // differs.
        ApiRequest request = new ApiRequest(Request.Method.GET, "/Finance/deliveryACListContent", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {

                try {
                    JSONObject res = new JSONObject(result);

                    if (res.getInt("errno") == 0) {
                        // 成功
                        JSONArray jsonArray = res.optJSONObject("data").optJSONObject("table").optJSONArray("list");
                        ArrayList<MMOrderForDelivery> deliveryOrders = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            MMOrderForDelivery order = new MMOrderForDelivery();
                            order.fromJson(jsonObject);

                            order.setWeight_unit(res.optJSONObject("data").optString("weight_unit"));
                            deliveryOrders.add(order);
                        }
                        callback.onValue(deliveryOrders);
                    } else {
                        callback.onMessage(res.optString("errmsg"));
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
        }, map, null);
        request.reload();


    }

    /**
     * Same endpoint as loadDeliveryDetails with more filters (receive status, ticket type, ticket
     * batch number) and a caller-chosen type. Unlike that method, the filter arguments go into the
     * map without empty-string substitution, so null values reach the request as null.
     */
    @Override
    public void loadDeliveryFull(String consignorName, String signStatus, String recycleStatus,
                                 String startDate, String endDate, String type,
                                 String myNextDeliveryStatusString, String myNextDeliveryStatus,
                                 String batchNumber, String replaceBillStatus,
                                 final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("search_filter[billing_date][title]", "开单时间");
        map.put("search_filter[billing_date][filter_type]", "Date");
        // The billing range is encoded the same way as in loadDeliveryDetails: startDate, an
        // underscore, then endDate.
        map.put("search_filter[billing_date][parameter]", startDate + "_" + endDate);
        map.put("search_filter[billing_date][enumerable]", "false");
        map.put("search_filter[billing_date][isKV]", "false");

        // 托运人
        map.put("search_filter[consignor_name][title]", "托运人");
        map.put("search_filter[consignor_name][filter_type]", "equle");
        map.put("search_filter[consignor_name][parameter][]", consignorName);
        map.put("search_filter[consignor_name][enumerable]", "false");
        map.put("search_filter[consignor_name][isKV]", "false");

        // 签收状态
        map.put("search_filter[signed_status][title]", "签收状态");
        map.put("search_filter[signed_status][filter_type]", "drop");
        map.put("search_filter[signed_status][parameter][]", signStatus);
        map.put("search_filter[signed_status][enumerable]", "true");
        map.put("search_filter[signed_status][isKV]", "true");


        // 回收状态
        map.put("search_filter[point_next_delivery_status][title]", "回收状态");
        map.put("search_filter[point_next_delivery_status][filter_type]", "drop");
        map.put("search_filter[point_next_delivery_status][parameter][]", recycleStatus);
        map.put("search_filter[point_next_delivery_status][enumerable]", "true");
        map.put("search_filter[point_next_delivery_status][isKV]", "true");

        map.put("from", "mobile");
        map.put("type", type);
        // myNextDeliveryStatusString becomes the top-level delivery_type only when non-empty.
        // myNextDeliveryStatus is sent separately as the my_next_delivery_status filter below.
        if (!TextUtils.isEmpty(myNextDeliveryStatusString)) {
            map.put("delivery_type", myNextDeliveryStatusString);
        }

        //接收状态
        map.put("search_filter[my_next_delivery_status][title]", "接收状态");
        map.put("search_filter[my_next_delivery_status][filter_type]", "drop");
        map.put("search_filter[my_next_delivery_status][parameter][]", myNextDeliveryStatus);
        map.put("search_filter[my_next_delivery_status][enumerable]", "true");
        map.put("search_filter[my_next_delivery_status][isKV]", "true");

        //换票状态
        map.put("search_filter[ticket_type][title]", "换票状态");
        map.put("search_filter[ticket_type][filter_type]", "equle");
        map.put("search_filter[ticket_type][parameter][]", replaceBillStatus);
        map.put("search_filter[ticket_type][enumerable]", "false");
        map.put("search_filter[ticket_type][isKV]", "false");

        //换票批次号
        map.put("search_filter[cd_ticket_num][title]", "换票批次号");
        map.put("search_filter[cd_ticket_num][filter_type]", "equle");
        map.put("search_filter[cd_ticket_num][parameter][]", batchNumber);
        map.put("search_filter[cd_ticket_num][enumerable]", "false");
        map.put("search_filter[cd_ticket_num][isKV]", "false");

        // The response handling is identical to loadDeliveryDetails, so a change to the list shape
        // there must be mirrored here.
        ApiRequest request = new ApiRequest(Request.Method.GET, "/Finance/deliveryACListContent", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {

                try {
                    JSONObject res = new JSONObject(result);

                    if (res.getInt("errno") == 0) {
                        // 成功
                        JSONArray jsonArray = res.optJSONObject("data").optJSONObject("table").optJSONArray("list");
                        ArrayList<MMOrderForDelivery> deliveryOrders = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            MMOrderForDelivery order = new MMOrderForDelivery();
                            order.fromJson(jsonObject);

                            order.setWeight_unit(res.optJSONObject("data").optString("weight_unit"));
                            deliveryOrders.add(order);
                        }
                        callback.onValue(deliveryOrders);
                    } else {
                        callback.onMessage(res.optString("errmsg"));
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
        }, map, null);
        request.reload();
    }


    /**
     * Settles a batch of orders in one multipart POST. It sends the receiver details and totals as
     * attach_info fields, one indexed group of amounts per order, and optionally the compressed
     * photos.
     */
    @Override
    public void submitDeliveryBatch(ArrayList<MMOrderForDelivery>
                                            orderForDeliveries, String receive_object, String
                                            receiveObjectID, String deliveryAll, String
                                            payDelivery, String
                                            recycle, String ifPhoto, List<String>
                                            photoUrlList, final ValueCallback2 callback) {

        // FormData is used instead of a plain map because the same container also has to carry
        // File parts for the photos.
        FormData map = new FormData();
        map.put("attach_info[receive_object]", receive_object);
        map.put("attach_info[receive_object_ID]", receiveObjectID);
        map.put("attach_info[delivery]", deliveryAll);
        map.put("attach_info[pay_co_delivery]", payDelivery);
        map.put("attach_info[co_delivery_fee]", recycle);
        map.put("attach_info[is_attach_img]", ifPhoto);
        map.put("type", "E");
        map.put("from", "mobile");

        // The index i is what groups fields per order on the server. For example, the second
        // order's fields all use order_id_list[1].
        for (int i = 0; i < orderForDeliveries.size(); i++) {
            map.put("order_id_list[" + i + "][order_id]", orderForDeliveries.get(i).getOrderID());
            // delivery_done is co_delivery minus co_delivery_advance as a float, turned into text
            // by string concatenation. For example, 100 and 30 give "70.0".
            map.put("order_id_list[" + i + "][delivery_done]", ((NumberUtils.toNumber
                    (orderForDeliveries.get(i).getCo_delivery())).floatValue() - (NumberUtils
                    .toNumber(orderForDeliveries.get(i).getCo_delivery_advance())).floatValue()) + "");
            // delivery_todo subtracts pay_co_delivery, co_delivery_fee and co_delivery_advance
            // from co_delivery. For example, 100 − 10 − 5 − 30 gives "55.0". Float arithmetic
            // means fractional amounts may carry rounding digits in the text.
            map.put("order_id_list[" + i + "][delivery_todo]", ((NumberUtils.toNumber
                    (orderForDeliveries.get(i).getCo_delivery())).floatValue() - (NumberUtils
                    .toNumber(orderForDeliveries.get(i).getPay_co_delivery())).floatValue() -
                    (NumberUtils
                            .toNumber(orderForDeliveries.get(i).getCo_delivery_fee())).floatValue() -
                    (NumberUtils
                            .toNumber(orderForDeliveries.get(i).getCo_delivery_advance())).floatValue())
                    + "");
            map.put("order_id_list[" + i + "][pay_co_delivery_todo]", orderForDeliveries.get
                    (i).getPay_co_delivery());
            map.put("order_id_list[" + i + "][pay_co_delivery_done]", orderForDeliveries.get
                    (i).getPay_co_delivery());
            map.put("order_id_list[" + i + "][co_delivery_fee_done]", orderForDeliveries.get
                    (i).getCo_delivery_fee());
            map.put("order_id_list[" + i + "][co_delivery_fee_todo]", orderForDeliveries.get
                    (i).getCo_delivery_fee());
        }

        // Photos are attached for any ifPhoto value other than "0". photoUrlList is then read, so
        // it must be non-null in that case.
        if (!ifPhoto.equals("0")) {
            for (int i = 0; i < photoUrlList.size(); i++) {
                File file = OrderModelImpl.compressImage(photoUrlList.get(i), 1.5f);

                // Part names are 1-based. For example, three photos become uploadImg-1,
                // uploadImg-2 and uploadImg-3.
                map.put("uploadImg-" + String.valueOf(i + 1), file);
            }
        }

        // Both map arguments are null here, and the FormData goes in the extra last position,
        // which makes this request differ from the GET calls above.
        ApiRequest request = new ApiRequest(Request.Method.POST, "/Delivery/coDeliverySettle", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {


                try {
                    JSONObject res = new JSONObject(result);

                    // This endpoint treats errno 1 as the success code, not 0. Success is reported
                    // with an empty string only when JsonUtils.hasJsonObject finds no errmsg.
                    // Otherwise the errmsg is shown.
                    if (res.getInt("errno") == 1) {
                        if (!JsonUtils.hasJsonObject(res, "errmsg")) {
                            callback.onValue("");
                        } else {
                            callback.onMessage(res.optString("errmsg"));
                        }
                    } else if (res.getInt("errno") == 0) {
                        // errno 0 and any other code both end in onMessage with errmsg, so neither
                        // reaches onValue.
                        callback.onMessage(res.optString("errmsg"));
                    } else {
                        callback.onMessage(res.optString("errmsg"));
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
        }, null, null, map);
        request.reload();


    }

    /**
     * Despite its name, this method only asks /Interface/get_img for a delivery-type image
     * identified by filename and path, and returns the data string.
     */
    @Override
    public void cancelDelivery(String filename, String path, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("filename", filename);
        map.put("path", path);
        map.put("img_type", "delivery");


        // filename and path match the ReceiveObjectImgEntity fields filled while parsing batch
        // history, so the values from those entities can be passed straight in.
        ApiRequest request = new ApiRequest(Request.Method.GET, "/Interface/get_img", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {

                try {
                    JSONObject res = new JSONObject(result);

                    if (res.getInt("errno") == 0) {

                        // optString gives an empty string when data is missing, so a successful
                        // call can still deliver "".
                        callback.onValue(res.optString("data"));
                    } else {
                        callback.onMessage(res.optString("errmsg"));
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
        }, map, null);
        request.reload();
    }

    /**
     * Requests /Delivery/scanDelivery with scanning enabled and returns MMOrderForDelivery items.
     * The parameters are those of loadDeliveryTriple plus enableScan.
     */
    @Override
    public void cancelDeliveryWithReason(String order_num, String category, String delivery_type, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_num", order_num);
        map.put("category", category);
        // enableScan is always sent as "1". It is the only parameter that sets this request apart
        // from the suggestion lookup's inputs.
        map.put("enableScan", "1");
        if (!TextUtils.isEmpty(delivery_type)) {
            map.put("delivery_type", delivery_type);
        }

        // The response is parsed exactly as in loadDeliveryTriple, from data.list.list, with
        // weight_unit copied from data onto each order.
        ApiRequest request = new ApiRequest(Request.Method.GET, "/Delivery/scanDelivery", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {

                try {
                    JSONObject res = new JSONObject(result);

                    if (res.getInt("errno") == 0) {
                        // 成功
                        JSONArray jsonArray = res.optJSONObject("data").optJSONObject
                                ("list").optJSONArray("list");
                        ArrayList<MMOrderForDelivery> deliveryOrders = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            MMOrderForDelivery order = new MMOrderForDelivery();
                            order.fromJson(jsonObject);

                            order.setWeight_unit(res.optJSONObject("data").optString
                                    ("weight_unit"));
                            deliveryOrders.add(order);
                        }
                        callback.onValue(deliveryOrders);
                    } else {
                        callback.onMessage(res.optString("errmsg"));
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
        }, map, null);
        request.reload();

    }

    /**
     * Loads one 20-item page of batch history filtered by a batch number, and parses it into
     * DeliveryHistoryBatchInfo the same way as loadDeliveryByPair.
     */
    @Override
    public void confirmDelivery(String pagerNum, String delivery_batch, String delivery_batch_num, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("view", "details");
        map.put("type", delivery_batch);
        map.put("page_no", pagerNum);
        map.put("page_num", "20");
        // The batch number is sent as the whole search_filter value, not as the bracketed filter
        // groups used by the finance queries.
        map.put("search_filter", delivery_batch_num);

        ApiRequest request = new ApiRequest(Request.Method.GET, "/Delivery/deliveryHistoryBatchByFilter", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {

                Log.i("yyy", result);
                try {
                    JSONObject res = new JSONObject(result);

                    if (res.getInt("errno") == 0) {
                        // 成功
                        JSONArray jsonArray = res.getJSONArray("data");
                        ArrayList<DeliveryHistoryBatchInfo> deliveryHistoryBatchInfos = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            DeliveryHistoryBatchInfo info = new DeliveryHistoryBatchInfo();
                            JSONArray cert_no = jsonObject.getJSONArray("cert_no");
                            List<String> carrieridString = new ArrayList<>();
                            for (int k = 0; k < cert_no.length(); k++) {
                                String carrier_id = cert_no.getString(k);
                                carrieridString.add(carrier_id);
                            }
                            info.setCert_no(carrieridString);
                            info.setDelivery(jsonObject.getString("delivery"));
                            info.setPay_co_delivery(jsonObject.getString("pay_co_delivery"));
                            info.setCo_delivery_fee(jsonObject.getString("co_delivery_fee"));
                            info.setDelivery_advance(jsonObject.getString("delivery_advance"));
                            info.setReceive_object(jsonObject.getString("receive_object"));
                            info.setReceive_object_ID(jsonObject.getString("receive_object_ID"));

                            if (!"".equals(jsonObject.getString("receive_object_img"))) {
                                JSONObject receive_object_img_object = jsonObject.getJSONObject("receive_object_img");
                                DeliveryHistoryBatchInfo.ReceiveObjectImgEntity object = new DeliveryHistoryBatchInfo.ReceiveObjectImgEntity();
                                object.setFilename(receive_object_img_object.getString("filename"));
                                object.setOrigin_name(receive_object_img_object.getString("origin_name"));
                                object.setPath(receive_object_img_object.getString("path"));
                                info.setReceive_object_img(object);
                            }


                            info.setOrder_count(jsonObject.getString("order_count"));
                            info.setOp_time(jsonObject.getString("op_time"));
                            info.setPoint_id(jsonObject.getString("point_id"));
                            // Here order_num is read without an inner try block, so a batch
                            // without it fails the whole page with the data-error message, instead
                            // of yielding an empty list as loadDeliveryByPair does.
                            JSONArray order_num = jsonObject.getJSONArray("order_num");
                            List<String> order_nums = new ArrayList<>();
                            for (int k = 0; k < order_num.length(); k++) {
                                String infos = order_num.getString(k);
                                order_nums.add(infos);
                            }
                            info.setOrder_num(order_nums);
                            info.setBatch_no(jsonObject.getString("batch_no"));
                            info.setTotal_delivery(jsonObject.getString("total_delivery"));
                            info.setPoint_name(jsonObject.getString("point_name"));
                            deliveryHistoryBatchInfos.add(info);

                        }
                        // The batches are handed back in server order. An empty data array gives
                        // an empty list through onValue.
                        callback.onValue(deliveryHistoryBatchInfos);
                    } else {
                        callback.onMessage(res.optString("errmsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null);
        request.reload();


    }
}
