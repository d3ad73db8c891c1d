package com.talritix.assistant.model.api;

import android.text.TextUtils;

import com.talritix.assistant.api.waybill.CarBatchDetailContract;
import com.talritix.assistant.api.waybill.LogListQuery;
import com.talritix.assistant.api.waybill.OrgTreeContract;
import com.talritix.assistant.api.waybill.TruckCancel;
import com.talritix.assistant.api.waybill.TruckOpTrace;
import com.talritix.assistant.dispatch.BatchInfoSearchApi;
import com.talritix.assistant.dispatch.LineSugApi;
import com.talritix.assistant.dispatch.LoadingListApi;
import com.talritix.assistant.dispatch.ScanInwhApi;
import com.talritix.assistant.dispatch.ScanOrderApi;
import com.talritix.assistant.dispatch.ScanUnloadApi;
import com.talritix.assistant.dispatch.ScanVehicleApi;
import com.talritix.assistant.dispatch.TraceImageUpload;
import com.talritix.assistant.dispatch.TruckBatchNumApi;
import com.talritix.assistant.dispatch.TruckListApi;
import com.talritix.assistant.dispatch.TruckPayeeSugApi;
import com.talritix.assistant.truck.dispatch.ArrivalFeeApi;
import com.talritix.assistant.truck.dispatch.BatchListApi;
import com.talritix.assistant.truck.dispatch.BatchMobileApi;
import com.talritix.assistant.truck.dispatch.CancelUnloadApi;
import com.talritix.assistant.truck.dispatch.CertainTypeSmsApi;
import com.talritix.assistant.truck.dispatch.CompleteApi;
import com.talritix.assistant.truck.dispatch.CompleteWithScanApi;
import com.talritix.assistant.truck.dispatch.DeliveryArrivalApi;
import com.talritix.assistant.contract.truck.DeliveryBatchApi;
import com.talritix.assistant.truck.dispatch.DeliveryCancelApi;
import com.talritix.assistant.truck.dispatch.DeliveryCompleteApi;
import com.talritix.assistant.truck.dispatch.DeliveryLoadingApi;
import com.talritix.assistant.truck.dispatch.DepartApi;
import com.talritix.assistant.truck.dispatch.DepartInfoApi;
import com.talritix.assistant.truck.dispatch.DriverSugApi;
import com.talritix.assistant.truck.dispatch.HisArrivalInfoApi;
import com.talritix.assistant.truck.dispatch.LocFeeApi;
import com.talritix.assistant.truck.dispatch.OrderListApi;
import com.talritix.assistant.truck.dispatch.OrderListPagedApi;
import com.talritix.assistant.truck.dispatch.OrderRouteSugApi;
import com.talritix.assistant.truck.dispatch.OrgSugApi;
import com.talritix.assistant.truck.dispatch.PickTableApi;
import com.talritix.assistant.truck.dispatch.TruckArrivalApi;
import com.talritix.assistant.truck.dispatch.TruckLoadingApi;
import com.talritix.assistant.truck.dispatch.TruckLoadingRawApi;
import com.talritix.assistant.truck.dispatch.TruckSugApi;
import com.talritix.assistant.truck.dispatch.UnloadApi;
import com.talritix.assistant.model.entity.pda.CarInfoModel;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.ApiClient;
import assistant.common.internet.ListCallback;
import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeliveryApiImpl implements
        CarBatchDetailContract.Presenter,
        OrgTreeContract.Presenter,
        TruckCancel.Receiver,
        TruckOpTrace.Receiver,
        LogListQuery.Receiver,
        TruckArrivalApi.ArrivalCallback,
        TruckLoadingApi.View,
        BatchListApi.View,
        CancelUnloadApi.View,
        DepartApi.View,
        DriverSugApi.View,
        DepartInfoApi.View,
        CompleteWithScanApi.View,
        CompleteApi.View,
        BatchMobileApi.View,
        ArrivalFeeApi.View,
        LocFeeApi.View,
        TruckSugApi.View,
        UnloadApi.View, OrderListApi.View,
        DeliveryArrivalApi.View, DeliveryBatchApi.Receiver, DeliveryCancelApi.View,
        DeliveryCompleteApi.View, DeliveryLoadingApi.View,
        OrderListPagedApi.View,
        PickTableApi.View, HisArrivalInfoApi.View, OrgSugApi.View,
        TruckLoadingRawApi.View, OrderRouteSugApi.View, CertainTypeSmsApi.View,
        com.talritix.assistant.dispatch.BatchListApi.Callback2,
        LoadingListApi.Callback2, TraceImageUpload.Callback2, TruckBatchNumApi.Callback2,
        TruckListApi.Callback2, LineSugApi.Callback2, BatchInfoSearchApi.Callback2,
        ScanOrderApi.Callback2, ScanInwhApi.Callback2, ScanVehicleApi.Callback2,
        ScanUnloadApi.Callback2, TruckPayeeSugApi.Callback2
{


    @Override
    public void scanVehicle(String linkId, ResponseFailureCallback callback) {
        CompleteApi.Request service = ApiClient.getInstance().createService(CompleteApi.Request.class);

        service.onComplete(linkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }

    @Override
    public void sendTruckList(int page, int pageCount, String query, ListCallback callback) {
        TruckListApi.Service2 service = ApiClient.getInstance()
                .createService(TruckListApi.Service2.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page_num", page);
        jsonObject.addProperty("page_capability", pageCount);
        jsonObject.addProperty("fetch_mode", "all");
        jsonObject.addProperty("tab", "truck");
        jsonObject.addProperty("category", "Truck");

        JsonObject filter = new JsonObject();
        JsonArray is_tr_header = new JsonArray();
        is_tr_header.add("1");
        filter.add("is_tr_header", is_tr_header);
        jsonObject.add("filter", filter);

        if(!TextUtils.isEmpty(query)) {
            JsonObject q = new JsonObject();
            q.addProperty("dr_name", query);
            q.addProperty("", query);
            q.addProperty("tr_num", query);
            q.addProperty("_logic","");

            JsonArray args = new JsonArray();
            args.add(q);
            jsonObject.add("query", args);
        }

        service.requestTruckList(jsonObject.toString(), "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(new ResponseFailureCallback() {
                    @Override
                    public void onResponseFailed(MMResponse response) {
                        try {
                            boolean more = false;
                            ArrayList<CarInfoModel> arrayList = new ArrayList<>();
                            JSONObject result = new JSONObject(response.getData());
                            if(result != null) {

                                if(result.has("total_info") && result.optJSONObject("total_info").has("count")) {
                                    if(result.optJSONObject("total_info").optInt("count") > (page+1) * pageCount) {
                                        more = true;
                                    } else {
                                        more = false;
                                    }
                                } else {
                                    more = false;
                                }

                                Type type = new TypeToken<ArrayList<CarInfoModel>>(){}.getType();
                                arrayList = GsonProvider.getGson().fromJson(
                                        result.optString("data"), type);
                            }
                            callback.onList(arrayList, more);
                        } catch (Exception e) {
                            MMResponse res = new MMResponse();
                            res.setErrmsg("");
                            callback.onResponse(res);
                        }
                    }

                    @Override
                    public void onResponse(MMResponse response) {
                        callback.onResponse(response);
                    }
                }));
    }

    @Override
    public void fetchDefaultOrgs(ResponseFailureCallback callback) {
        OrgSugApi.Request service = ApiClient.getInstance().createService(OrgSugApi.Request.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("is_group_all", "1");
        jsonObject.addProperty("need_list", "1");
        jsonObject.addProperty("from", "mobile");

        JsonArray org_types = new JsonArray();
        org_types.add("3");
        org_types.add("4");
        org_types.add("5");
        jsonObject.add("org_types", org_types);

        JsonArray org_fields = new JsonArray();
        org_fields.add("company_code");
        jsonObject.add("org_fields", org_fields);

        service.orgSug(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void getTrBatchDetail(String linkId, int batchStatus, ResponseFailureCallback callback) {
        CarBatchDetailContract.Api api = ApiClient.getInstance().createService(CarBatchDetailContract.Api.class);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject query = new JSONObject();
            query.put("b_link_id", linkId);
            jsonObject.put("query", query);
            jsonObject.put("category", "Batch");
            if(batchStatus == 1) {
                jsonObject.put("tab", "app_tr_up_detail");
            } else if(batchStatus == 2) {
                jsonObject.put("tab", "app_tr_down_detail");
            } else {
                new Exception("").printStackTrace();
            }

            api.getTrBatchDetail(jsonObject.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendBatchList(String linkId, ResponseFailureCallback callback) {
        com.talritix.assistant.dispatch.BatchListApi.Service2 service = ApiClient.getInstance().createService(com.talritix.assistant.dispatch.BatchListApi.Service2.class);

        service.requestBatchList(linkId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void sendLoadingList(String lid, String compId, int type,
                               ResponseFailureCallback callback) {
        LoadingListApi.Service2 service = ApiClient.getInstance().createService(LoadingListApi.Service2.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("b_link_id", lid);
        if (type == 1) {
            jsonObject.addProperty("tab", "app_tr_up_list");
            jsonObject.addProperty("type", type);
        } else if(type == 2) {
            jsonObject.addProperty("tab", "app_tr_down_list");
            jsonObject.addProperty("type", type);
            if(!TextUtils.isEmpty(compId)) {
                jsonObject.addProperty("company_id", compId);
            }
        } else if(type == 3) {
            jsonObject.addProperty("tab", "app_tr_pass_list");
        }

        service.requestLoadingList(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }


    @Override
    public void sendScanComplete(String lid, String num, ResponseFailureCallback callback) {
        ScanVehicleApi.Service2 service = ApiClient.getInstance().createService(ScanVehicleApi.Service2.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tab", "app_tr_list");
        jsonObject.addProperty("fetch_mode", "body");
        jsonObject.addProperty("category", "Order");
        jsonObject.addProperty("page_size", 500);
        jsonObject.addProperty("b_link_id", "0");
        JsonObject query = new JsonObject();
        query.addProperty("query_num", num);
        jsonObject.add("query", query);

        service.requestAppScanOrderList(jsonObject.toString(), "app_olist")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onResult(String lid, String arr_t, String companyId, ResponseFailureCallback callback) {
        TruckArrivalApi.ArrivalRequest service = ApiClient.getInstance().createService(TruckArrivalApi.ArrivalRequest.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("b_link_id", lid);
        jsonObject.addProperty("arr_t", arr_t);
        if(!TextUtils.isEmpty(companyId))
            jsonObject.addProperty("company_id", companyId);

        service.onArrival(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void fetchOrgs(String type, String search, String loading_update_t, String company_id, ResponseFailureCallback callback) {
        OrgSugApi.Request service = ApiClient.getInstance().createService(OrgSugApi.Request.class);
        JsonObject jsonObject = new JsonObject();
        if(!TextUtils.isEmpty(type)) {
            jsonObject.addProperty("type", type);
        }
        if(!TextUtils.isEmpty(search)) {
            jsonObject.addProperty("search", search);
        }
        if(!TextUtils.isEmpty(company_id)) {
            jsonObject.addProperty("company_id", company_id);
        }
        jsonObject.addProperty("need_list", "1");
        jsonObject.addProperty("from", "mobile");

        service.orgSug(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submit(String lid, String arrFee, String firstExtra,
                                  String secondExtra, String thirdExtra,
                                  ResponseFailureCallback callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("b_link_id", lid);
        jsonObject.addProperty("b_arr_f", arrFee);
        jsonObject.addProperty("", firstExtra);
        jsonObject.addProperty("", secondExtra);
        jsonObject.addProperty("", thirdExtra);

        ApiClient.getInstance().createService(ArrivalFeeApi.Request.class)
                .modifyArrFee(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));

    }

    @Override
    public void submit(String billing_start, String billing_end,
                                   String extraListValue, String extraValue,
                                   String order_num, String status,
                                   int page, int count, ResponseFailureCallback callback) {
        OrderListPagedApi.Request service = ApiClient.getInstance().createService(OrderListPagedApi.Request.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category", "Order");
        jsonObject.addProperty("tab", "delivery_order_mobile");
        jsonObject.add("sort", new JsonObject());
        jsonObject.addProperty("page_num", page);
        jsonObject.addProperty("page_size", count);
        jsonObject.addProperty("fetch_mode", "all");


        JsonObject query = new JsonObject();
        JsonArray delivery_st_arr = new JsonArray();
        JsonObject no_delivery_jo = RequestParams.buildFieldQuery("delivery_st");
        JsonArray extraListArr = new JsonArray();

        if (TextUtils.equals("all", status)) {
            delivery_st_arr.add("0");
            delivery_st_arr.add("10");
            delivery_st_arr.add("30");

        } else if (TextUtils.equals("noDelivery", status)) {
            query.add("0", no_delivery_jo);
        } else if (!TextUtils.isEmpty(status)) {
            if (TextUtils.equals("0", status)) {
                query.add("0", no_delivery_jo);
            } else {
                delivery_st_arr.add(status);
            }
        }
        if (!TextUtils.isEmpty(extraListValue)) {
            extraListArr.add(extraListValue);
            query.add("", extraListArr);
        }
        if (delivery_st_arr.size() != 0) {
            query.add("delivery_st", delivery_st_arr);
        }
        if (!TextUtils.isEmpty(extraValue)) {
            query.addProperty("", extraValue);
        }
        if (!TextUtils.isEmpty(order_num)) {
            query.addProperty("order_num", order_num);
        }


        jsonObject.add("query", query);

        JsonObject filter = new JsonObject();
        if (!TextUtils.isEmpty(billing_start) && !TextUtils.isEmpty(billing_end)) {
            JsonArray sub_filter = new JsonArray();
            JsonArray billing_date_arr1 = new JsonArray();
            billing_date_arr1.add(">=");
            billing_date_arr1.add(billing_start + "");
            JsonArray billing_date_arr2 = new JsonArray();
            billing_date_arr2.add("<=");
            billing_date_arr2.add(billing_end + "");
            sub_filter.add(billing_date_arr1);
            sub_filter.add(billing_date_arr2);
            filter.add("billing_date", sub_filter);
        }


        jsonObject.add("filter", filter);


        service.orderList(jsonObject.toString(), "app_olist")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void loadDeliveryBatches(String company_ids, String delivery_truck_start,
                                    String delivery_truck_end, String delivery_st_start,
                                    String delivery_st_end, String extraListValue, String firstExtraValue,
                                    String secondExtraValue, String dispatch_status,
                                    int page, int count, ResponseFailureCallback callback) {
        JsonObject jo = new JsonObject();
        jo.addProperty("category", "Batch");
        jo.addProperty("tab", "delivery_batch_mobile");
        jo.add("sort", new JsonObject());
        jo.addProperty("fetch_mode", "all");
        jo.addProperty("page_num", page);
        jo.addProperty("page_size", count);
        if (TextUtils.isEmpty(company_ids) && TextUtils.isEmpty(delivery_truck_start) && TextUtils.isEmpty(delivery_truck_end)
                && TextUtils.isEmpty(delivery_st_start) && TextUtils.isEmpty(delivery_st_end)
                && TextUtils.isEmpty(extraListValue) && TextUtils.isEmpty(firstExtraValue)
                && TextUtils.isEmpty(secondExtraValue) && TextUtils.isEmpty(dispatch_status)) {
            jo.add("filter", new JsonObject());
            jo.add("query", new JsonObject());
        } else {
            JsonObject query = new JsonObject();
            if (!TextUtils.isEmpty(firstExtraValue))
                query.addProperty("", firstExtraValue);
            if (!TextUtils.isEmpty(secondExtraValue))
                query.addProperty("", secondExtraValue);
            if (!TextUtils.isEmpty(dispatch_status))
                query.addProperty("delivery_batch", dispatch_status);


            JsonArray company_id = new JsonArray();
            if (!TextUtils.isEmpty(company_ids)) {
                company_id.add(company_ids);
                query.add("company_id", company_id);
            }


            JsonArray extraListArr = new JsonArray();
            if (!TextUtils.isEmpty(extraListValue)) {
                extraListArr.add(extraListValue);
                query.add("", extraListArr);
            }
            jo.add("query", query);

            JsonObject filter = new JsonObject();
            if (!TextUtils.isEmpty(delivery_truck_start) && !TextUtils.isEmpty(delivery_truck_end)) {
                JsonArray sub_filter = new JsonArray();
                JsonArray billing_date_arr1 = new JsonArray();
                billing_date_arr1.add(">=");
                billing_date_arr1.add(delivery_truck_start + "");
                JsonArray billing_date_arr2 = new JsonArray();
                billing_date_arr2.add("<=");
                billing_date_arr2.add(delivery_truck_end + "");
                sub_filter.add(billing_date_arr1);
                sub_filter.add(billing_date_arr2);
                filter.add("delivery_truck_t", sub_filter);
            }
            if (!TextUtils.isEmpty(delivery_st_start) && !TextUtils.isEmpty(delivery_st_end)) {
                JsonArray sub_filter = new JsonArray();
                JsonArray billing_date_arr1 = new JsonArray();
                billing_date_arr1.add(">=");
                billing_date_arr1.add(delivery_st_start + "");
                JsonArray billing_date_arr2 = new JsonArray();
                billing_date_arr2.add("<=");
                billing_date_arr2.add(delivery_st_end + "");
                sub_filter.add(billing_date_arr1);
                sub_filter.add(billing_date_arr2);
                filter.add("delivery_arr_t", sub_filter);
            }
            jo.add("filter", filter);

        }


        DeliveryBatchApi.Service2 service = ApiClient.getInstance().createService(DeliveryBatchApi.Service2.class);
        service.request(jo.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submit(String mBatchCompanyId, String mBatchLinkId, ArrayList<WaybillInfo> mWaybillInfos,
                       String mOldBatchNo, ArrayList<ScanVehicleData.NetPointInfo> mNetPointInfos,
                       CarInfoModel carInfoModel, String remark, String planTruckTime, boolean
                               isPickup,
                       ResponseFailureCallback callback) {

        CompleteWithScanApi.Request service = ApiClient.getInstance().createService(CompleteWithScanApi.Request.class);
        JsonObject jo = new JsonObject();
        jo.addProperty("isCheck", isPickup);
        jo.addProperty("b_link_id", mBatchLinkId);
        if (!TextUtils.isEmpty(mBatchCompanyId))
            jo.addProperty("company_id", mBatchCompanyId);

        JsonArray load_od_link_detail = new JsonArray();

        for (WaybillInfo info : mWaybillInfos) {
            JsonObject jo_detail = new JsonObject();
            jo_detail.addProperty("od_link_id", info.orderLinkId);
            jo_detail.addProperty("sp_type", "num");
            jo_detail.addProperty("sub_sp_type", "num");
            jo_detail.addProperty("num", info.leftCount);
            jo_detail.addProperty("weight", info.leftWeight);
            jo_detail.addProperty("volume", info.leftVolume);
            load_od_link_detail.add(jo_detail);
        }

        jo.add("load_od_link_detail", load_od_link_detail);
        jo.addProperty("car_batch", mOldBatchNo);
        jo.addProperty("old_car_batch", mOldBatchNo);


        JsonArray route = new JsonArray();
        JsonArray route_detail = new JsonArray();
        // only the first point carries the full set of fees
        boolean is_first = true;
        for (ScanVehicleData.NetPointInfo netPointInfo : mNetPointInfos) {
            JsonObject jorr = new JsonObject();
            jorr.addProperty("company_id", netPointInfo.companyId);
            route.add(jorr);


            JsonObject jordetail = new JsonObject();
            jordetail.addProperty("company_id", netPointInfo.companyId);

            if (is_first) {
                jordetail.addProperty("b_billing_f", netPointInfo.billingFee);
                jordetail.addProperty("b_fuel_card_f", netPointInfo.fuelCardFee);
                jordetail.addProperty("b_receipt_f", netPointInfo.rcpFee);
                jordetail.addProperty("b_insur_f", netPointInfo.insurFee);
                jordetail.addProperty("b_arr_f", netPointInfo.arrFee);
            } else {
                jordetail.addProperty("b_arr_f", netPointInfo.arrFee);
            }
            is_first = false;
            route_detail.add(jordetail);
        }
        jo.add("route", route);
        jo.add("", route_detail);


        JsonObject carInfo = new JsonObject();
        carInfo.addProperty("tr_num", carInfoModel.trNum);
        carInfo.addProperty("dr_name", carInfoModel.drName);
        carInfo.addProperty("dr_phone", carInfoModel.drTel);
        carInfo.addProperty("", "num");
        carInfo.addProperty("remark", TextUtils.isEmpty(remark) ? "" : remark);
        if (!TextUtils.isEmpty(planTruckTime))
            carInfo.addProperty("plan_truck_t", planTruckTime);
        jo.add("", carInfo);

        service.onComplete(jo.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void sendNetPoints(String lid, ArrayList<ScanVehicleData.NetPointInfo> sortedPoints, ResponseFailureCallback callback) {
        ScanVehicleApi.Service2 service = ApiClient.getInstance().createService(ScanVehicleApi.Service2.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tab", "app_tr_list");
        jsonObject.addProperty("fetch_mode", "body");
        jsonObject.addProperty("category", "Order");
        jsonObject.addProperty("page_size", 500);
        jsonObject.addProperty("b_link_id", lid);

        service.requestOrderListTpl(jsonObject.toString(), "app_olist")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submit(String lid, ArrayList<WaybillInfo> source, String newBid,
                       String driverNum, String deliveryCompId, String driverName, String driverMobile,
                       String deliveryFee, String extraValue, String remark, String op_type,
                       ResponseFailureCallback callback) {
        DeliveryCompleteApi.Request service = ApiClient.getInstance().createService(DeliveryCompleteApi.Request.class);

        JsonObject jo = new JsonObject();
        JsonArray load_od_link_detail = new JsonArray();
        for (WaybillInfo info : source) {
            JsonObject jo_detail = new JsonObject();

            if (TextUtils.equals("add", op_type)) {
                jo_detail.addProperty("od_link_id", info.orderLinkId);
                jo_detail.addProperty("num", info.num + "");
                jo_detail.addProperty("weight", info.weight);
                jo_detail.addProperty("volume", info.volume);
                load_od_link_detail.add(jo_detail);
            } else {
                load_od_link_detail.add(jo_detail);
            }

        }

        jo.add("load_od_link_detail", load_od_link_detail);
        jo.addProperty("car_batch", newBid);
        jo.addProperty("old_car_batch", newBid);

        //target batch
        jo.addProperty("b_link_id", lid);
        jo.addProperty("batch_link_id", lid);


        jo.addProperty("company_id", deliveryCompId);

        JsonArray feeDetail = new JsonArray();
        JsonObject json = new JsonObject();
        json.addProperty("b_delivery_f", deliveryFee);
        json.addProperty("company_id", deliveryCompId);
        feeDetail.add(json);
        jo.add("", feeDetail);

        JsonObject carInfo = new JsonObject();
        carInfo.addProperty("tr_num", driverNum);
        carInfo.addProperty("dr_name", driverName);
        carInfo.addProperty("dr_phone", driverMobile);
        carInfo.addProperty("", extraValue);
        carInfo.addProperty("remark", remark);
        carInfo.addProperty("titleName", "");
        String truckTime = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        carInfo.addProperty("truck_t", truckTime);
        jo.add("", carInfo);

        jo.addProperty("isCheck", true);

        service.onComplete(jo.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }


    @Override
    public void sendScanUnload(String linkId, ArrayList<ScanVehicleData> scanVehicleDataArrayList,
                                 boolean isTruckPass, ResponseFailureCallback callback) {
        ScanUnloadApi.Service2 service = ApiClient.getInstance()
                .createService(ScanUnloadApi.Service2.class);

        JsonObject jo = new JsonObject();
        jo.addProperty("b_link_id", linkId);

        JsonArray array = new JsonArray();

        for (ScanVehicleData item : scanVehicleDataArrayList) {

            JsonObject jo_item = new JsonObject();
            jo_item.addProperty("od_link_id", item.getOdLinkId());

            if (item.isBundle()) {
                jo_item.addProperty("num", item.leftCount);
                jo_item.addProperty("tray_count", String.valueOf(item.getScanCount()));

                JsonArray sub_array = new JsonArray();
                for (String uSnCode : item.scanSnList) {
                    uSnCode = NumberUtils.normalize(uSnCode);
                    sub_array.add(uSnCode);
                }
                jo_item.add("serial_num", sub_array);

                JsonArray subSubArray = new JsonArray();
                for (String uSubOrder : item.scanSubList) {
                    subSubArray.add(uSubOrder);
                }
                jo_item.add("suborder_num", subSubArray);

            } else if (item.scanSnList.isEmpty() && item.scanSubList.isEmpty()) {
                jo_item.addProperty("num", item.leftCount);
            } else {
                jo_item.addProperty("num", item.getScanCount());

                JsonArray sub_array = new JsonArray();
                for (String uSnCode : item.scanSnList) {
                    uSnCode = NumberUtils.normalize(uSnCode);
                    sub_array.add(uSnCode);
                }
                jo_item.add("serial_num", sub_array);

                JsonArray subSubArray = new JsonArray();
                for (String uSubOrder : item.scanSubList) {
                    subSubArray.add(uSubOrder);
                }
                jo_item.add("suborder_num", subSubArray);
            }
            array.add(jo_item);
        }

        jo.add("unload_od_link_detail", array);
        jo.addProperty("op_type", "");
        jo.addProperty("", "0");
        jo.addProperty("isCheck", isTruckPass ? "1" : "0");


        service.requestScanUnload(jo.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }


    @Override
    public void sendUploadTraceImgs(String lid, Map<String, RequestBody> file, ResponseFailureCallback callback) {
        TraceImageUpload.Service2 service = ApiClient.getInstance().createService(TraceImageUpload.Service2.class);

        service.requestUploadTraceImgs(lid, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }

    @Override
    public void submit(ArrayList<String> orderLids, ResponseFailureCallback callback) {
        PickTableApi.Request service = ApiClient.getInstance().createService(PickTableApi.Request.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category", "Order");
        jsonObject.addProperty("tab", "delivery_list_mobile");
        jsonObject.addProperty("name", "OrderList");
        jsonObject.addProperty("fetch_mode", "all");

        JsonObject left = new JsonObject();
        JsonArray left_query = new JsonArray();
        JsonObject emptyBt = new JsonObject();
        JsonArray emptyAr = new JsonArray();
        emptyAr.add("0");
        emptyBt.add("od_link_id", emptyAr);
        left_query.add(emptyBt);
        left.add("query", left_query);
        jsonObject.add("left", left);


        JsonObject right = new JsonObject();
        JsonArray right_query = new JsonArray();
        JsonObject rightBt = new JsonObject();
        JsonArray rightAr = new JsonArray();
        for (String s : orderLids) {
            rightAr.add(s);
        }
        rightBt.add("od_link_id", rightAr);
        right_query.add(rightBt);
        right.add("query", right_query);
        jsonObject.add("right", right);


        service.pickTable(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }


    @Override
    public void getOrgTreeList(ResponseFailureCallback callback) {
        OrgTreeContract.Api orgTreeApi = ApiClient.getInstance().createService(OrgTreeContract.Api.class);
        JsonObject jo = new JsonObject();
        jo.addProperty("category", "Company");
        jo.addProperty("company_id", SettingsStore.getString("", ""));

        orgTreeApi.getOrgTreeList(jo.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void sendBatchNum(String arriId, ResponseFailureCallback callback) {

        TruckBatchNumApi.Service2 service = ApiClient.getInstance()
                .createService(TruckBatchNumApi.Service2.class);
        JsonObject jo = new JsonObject();
        if (!TextUtils.isEmpty(arriId))
            jo.addProperty("arr_point_id", arriId);

        service.requestTruckBatchNum(jo.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }


    @Override
    public void submit(String lid, String companyId, ResponseFailureCallback callback) {

        DeliveryArrivalApi.Request service = ApiClient.getInstance().createService(DeliveryArrivalApi.Request.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("b_link_id", lid);
        jsonObject.addProperty("company_id", companyId);

        service.onArrival(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));

    }

    @Override
    public void submitDeliveryCancel(String op, String lid, String companyId, ResponseFailureCallback callback) {

        DeliveryCancelApi.Request service = ApiClient.getInstance().createService(DeliveryCancelApi.Request.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("op_type", op);
        jsonObject.addProperty("b_link_id", lid);
        jsonObject.addProperty("company_id", companyId);

        service.onCancel(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submitCancel(String s, ArrayList<String> lids, ResponseFailureCallback callback) {

        TruckCancel.Service service = ApiClient.getInstance().createService(TruckCancel.Service.class);
        JSONObject params = new JSONObject();
        JSONArray od_link_ids = new JSONArray();
        for (String lid : lids) {
            od_link_ids.put(lid);
        }

        try {

            params.put("b_link_id", s);
            params.put("od_link_ids", od_link_ids);
            params.put("op_type", "");


            service.queryCancel(params.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(callback));
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void loadNetPoints(ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(TruckLoadingRawApi.Request.class)
                .onLoading("1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void sendAppScanOrderList(String truckName, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(ScanVehicleApi.Service2.class)
                .requestScanComplete(truckName)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submit(String lid, String companyId, String type, ResponseFailureCallback callback) {
        DeliveryLoadingApi.Request service = ApiClient.getInstance()
                .createService(DeliveryLoadingApi.Request.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("b_link_id", lid);
        jsonObject.addProperty("company_id", companyId);

        service.onLoading(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));

    }

    @Override
    public void loadHisArrivalInfo(ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(HisArrivalInfoApi.Request.class)
                .getHisArrInfo("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }

    @Override
    public void submitLogList(String lids, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(LogListQuery.Service.class)
                .queryLogList(lids, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submitOpTrace(String lids, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(TruckOpTrace.Service.class)
                .queryOpTrace(lids)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void getBatchList(String lid, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(BatchListApi.Request.class)
                .batchList(lid, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }


    @Override
    public void updateTruckInfo(String orderlid, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(DepartApi.Request.class)
                .onDepart(orderlid)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void getOrderList(String lid, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(OrderListApi.Request.class)
                .orderList(lid, "app_olist")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void searchOrgSugTable(String lid, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(OrgSugApi.Request.class)
                .orgSug(lid)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void getCarDepartInfo(String lids, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(DepartInfoApi.Request.class)
                .getDepartInfo(lids, "1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void loadOrderRouteSug(String route, ResponseFailureCallback callback) {
        OrderRouteSugApi.Request service = ApiClient.getInstance().createService(OrderRouteSugApi.Request.class);

        JsonObject jsonObject = new JsonObject();
        JsonObject query = new JsonObject();
        if(!TextUtils.isEmpty(route)) {
            query.addProperty("route", route);
        }
        jsonObject.add("query", query);
        jsonObject.addProperty("", 1);

        service.orderRouteSug(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void getDriverSug(String driverName, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(DriverSugApi.Request.class)
                .driverSug(driverName)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void getTruckSug(String trNum, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(TruckSugApi.Request.class)
                .truckSug(trNum)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submitRequest(String type, ResponseFailureCallback callback) {
        DeliveryLoadingApi.Request service = ApiClient.getInstance().createService(DeliveryLoadingApi.Request.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("loading_od_link_ids", new JsonArray());
        jsonObject.addProperty("type", type);

        service.onLoading(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));

    }

    @Override
    public void getBatchMobileList(String orderlid, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(BatchMobileApi.Request.class)
                .batchList(orderlid, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submitLink(String batchlid, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(CertainTypeSmsApi.Request.class)
                .sendCertainType(batchlid)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void unload(String arrivalId, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(UnloadApi.Request.class)
                .onUnload(arrivalId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void cancelUnload(String lids, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(CancelUnloadApi.Request.class)
                .request(lids)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void sendBatchInfoList(String batchLid, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(BatchInfoSearchApi.Service2.class)
                .requestBatchInfoList(batchLid)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void sendOrderList(String orderLid, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(ScanOrderApi.Service2.class)
                .requestOrderList(orderLid)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void sendToLoading(String orderLid, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(ScanOrderApi.Service2.class)
                .requestToLoading(orderLid)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void sendInwh(String lid, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(ScanInwhApi.Service2.class)
                .requestInwh(lid)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void updateExtFee(String batchLid, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(LocFeeApi.Request.class)
                .recordLocFee(batchLid)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void createTruckLoad(String batchLid, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(TruckLoadingApi.LoadingRequest.class)
                .onLoading(batchLid, "app_on_loading.tpl")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }

    @Override
    public void sendLineSug(String truckName, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(LineSugApi.Service2.class)
                .requestLineSug(truckName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }

    @Override
    public void sendPayeeSug(String mixinLids, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(TruckPayeeSugApi.Service2.class)
                .requestTruckPayeeSug(mixinLids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }
}
