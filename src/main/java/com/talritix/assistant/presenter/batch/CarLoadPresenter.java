/*
 * Builds and sends vehicle-loading requests through a DeliveryApiImpl model and reports results to
 * the ScanVehicleApi.Listener view. Each of the three Consumer methods makes one asynchronous call
 * with its own anonymous ResponseFailureCallback. Its onResponse passes only the response's errmsg
 * to the view, while its onResponseFailed parses getData() and hands the parsed objects to the
 * view. Any exception while parsing becomes a fixed retry message. The presenter keeps no state
 * beyond its two final fields, so the calls can come in any order.
 */
package com.talritix.assistant.presenter.batch;

import com.talritix.assistant.dispatch.ScanVehicleApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.CarInfoModel;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;
import com.talritix.library.util.NumberUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

/**
 * 车辆配载的提交
 */

public class CarLoadPresenter implements ScanVehicleApi.Consumer {

    private final ScanVehicleApi.Listener view;
    private final ScanVehicleApi.Callback2 model;

    public CarLoadPresenter(ScanVehicleApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    // =================
    // ScanVehicleApi.Consumer
    // =================

    @Override
    public void onScanCompleteRequested(String b_link_id, String carbatch) {
        // Asks the model to mark scanning complete for a link and car batch; the model builds the
        // request body, not this presenter.
        model.sendScanComplete(b_link_id, carbatch, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onScanVehicleMessage(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    // The payload must be a JSON object whose "data" member holds the
                    // ScanVehicleData array; a payload that is not an object throws and ends in
                    // the retry message below.
                    JSONObject data = new JSONObject(response.getData());
                    ArrayList<ScanVehicleData> dataList = GsonProvider.getGson().fromJson(data.optString("data"),
                            new TypeToken<ArrayList<ScanVehicleData>>() {
                            }.getType());
                    // optInt returns -1 when "loading_scan_type" is absent or not numeric, so the
                    // view receives -1 as the no-type value.
                    int type = data.optInt("loading_scan_type", -1);
                    view.onScanVehicleListed(dataList, type);
                } catch (Exception e) {
                    view.onScanVehicleMessage("当前网络环境不稳定，请重试一次");
                }
            }
        });
    }

    @Override
    public void onNetPointsRequested(String searchCode, ArrayList<ScanVehicleData.NetPointInfo> scanNetPointList) {
        // Sends the search code with the chosen net points; the reply is parsed exactly as in
        // onScanCompleteRequested and reaches the same two view methods.
        model.sendNetPoints(searchCode, scanNetPointList, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onScanVehicleMessage(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    JSONObject data = new JSONObject(response.getData());
                    ArrayList<ScanVehicleData> dataList = GsonProvider.getGson().fromJson(data.optString("data"),
                            new TypeToken<ArrayList<ScanVehicleData>>() {
                            }.getType());
                    int type = data.optInt("loading_scan_type", -1);
                    view.onScanVehicleListed(dataList, type);
                } catch (Exception e) {
                    view.onScanVehicleMessage("当前网络环境不稳定，请重试一次");
                }
            }
        });
    }

    @Override
    public void onScanVehicleSubmitted(String bLinkId, ArrayList<ScanVehicleData> scanVehicleList, String oldcarbatch, String carbatch,
                                       ArrayList<ScanVehicleData.NetPointInfo> scanNetPointList, CarInfoModel carInfo, int scanType, boolean isSplit, boolean isArrived) {
        JsonArray array;
        // Assembles the whole load request by hand: the link id, one detail object per scanned
        // order, the batch numbers, flags, route, fee entries and car info.
        JsonObject json = new JsonObject();
        json.addProperty("b_link_id", bLinkId);

        array = new JsonArray();
        for (ScanVehicleData data : scanVehicleList) {
            JsonObject obj = new JsonObject();
            obj.addProperty("od_link_id", data.getOdLinkId());
            // Arrived loads mark both sp_type and sub_sp_type as "1"; all other loads send "0" for
            // both.
            obj.addProperty("sp_type", isArrived ? "1" : "0");
            obj.addProperty("sub_sp_type", isArrived ? "1" : "0");
            obj.addProperty("scan_type", scanType);
            if (data.isBundle()) {
                // Every ScanVehicleData passed here needs non-null scanSnList and scanSubList,
                // since both are dereferenced directly. A bundle with nothing scanned is sent as
                // its whole remaining count with its raw weight and volume.
                if (data.scanSnList.isEmpty() && data.scanSubList.isEmpty()) {
                    obj.addProperty("num", data.leftCount);
                    obj.addProperty("weight", data.weight);
                    obj.addProperty("volume", data.volume);
                } else {
                    // Once pieces are scanned, tray_count carries the scan count as a string, and
                    // serials pass through NumberUtils.formatSerial before sending.
                    obj.addProperty("tray_count", String.valueOf(data.getScanCount()));
                    JsonArray snArray = new JsonArray();
                    for (String sn : data.scanSnList) {
                        snArray.add(NumberUtils.formatSerial(sn));
                    }
                    obj.add("serial_num", snArray);
                    JsonArray subArray = new JsonArray();
                    for (String subnum : data.scanSubList) {
                        subArray.add(subnum);
                    }
                    obj.add("suborder_num", subArray);
                    //当前货物捆包状态下，分单托盘提交时仍然传剩余件数
                    obj.addProperty("num", data.leftCount);
                    // Weight and volume here come from the loaded share, while num stays the
                    // remaining count.
                    obj.addProperty("weight", data.getLoadWeight());
                    obj.addProperty("volume", data.getLoadVolume());
                }
            } else {
                // For ordinary goods the arrived flag picks the source. Arrived loads send the
                // scanned count and the loaded weight and volume. Other loads send the scannable
                // count and the raw weight and volume, converted to double through
                // NumberUtils.toDecimal.
                obj.addProperty("num", isArrived ? data.getScanCount() : data.getCanScanCount());
                obj.addProperty("weight", isArrived ? data.getLoadWeight() : NumberUtils.toDecimal(data.weight).doubleValue());
                obj.addProperty("volume", isArrived ? data.getLoadVolume() : NumberUtils.toDecimal(data.volume).doubleValue());

                // Serial and suborder arrays are always added, empty when nothing was scanned,
                // unlike VehicleLoadPresenter, which leaves empty ones out.
                JsonArray snArray = new JsonArray();
                for (String sn : data.scanSnList) {
                    snArray.add(NumberUtils.formatSerial(sn));
                }
                obj.add("serial_num", snArray);

                JsonArray subArray = new JsonArray();
                for (String subnum : data.scanSubList) {
                    subArray.add(subnum);
                }
                obj.add("suborder_num", subArray);
            }


            array.add(obj);
        }
        json.add("load_od_link_detail", array);
        json.addProperty("car_batch", carbatch);
        json.addProperty("old_car_batch", oldcarbatch);
        json.addProperty("need_abn", "0");
        // isCheck appears only for split loads, always as "0"; for other loads the key is absent.
        if (isSplit) {
            json.addProperty("isCheck", "0");
        }

        JsonArray routearray = new JsonArray();
        JsonArray feearray = new JsonArray();
        // route and fee_info get one entry per net point, in list order. Only the first fee entry
        // gets b_billing_f "0", and every later one gets b_arr_f "0". Example: points A, B, C give
        // fee_info [A:b_billing_f, B:b_arr_f, C:b_arr_f]. An empty list sends two empty arrays.
        boolean first = true;
        for (ScanVehicleData.NetPointInfo netPoint : scanNetPointList) {
            JsonObject routeItem = new JsonObject();
            routeItem.addProperty("company_id", netPoint.companyId);
            routearray.add(routeItem);

            JsonObject feeItem = new JsonObject();
            feeItem.addProperty("company_id", netPoint.companyId);
            if (first) {
                feeItem.addProperty("b_billing_f", "0");
            } else {
                feeItem.addProperty("b_arr_f", "0");
            }
            feearray.add(feeItem);
            first = false;
        }
        json.add("route", routearray);
        json.add("fee_info", feearray);

        // carInfo is read without a null check, so it must be set; fee_ave_type is always "num".
        JsonObject carInfoJson = new JsonObject();  // 车辆信息
        carInfoJson.addProperty("tr_num", carInfo.trNum);
        carInfoJson.addProperty("dr_name", carInfo.drName);
        carInfoJson.addProperty("dr_phone", carInfo.drTel);
        carInfoJson.addProperty("fee_ave_type", "num");
        json.add("bsc_info", carInfoJson);

        // Results go to onScanVehicleError or onScanVehicleResult rather than the message methods
        // above. isArrived is passed back so the view knows which mode produced the result.
        model.sendAppScanOrderList(json.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onScanVehicleError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    view.onScanVehicleResult(GsonProvider.getGson().fromJson(response.getData(),
                            ScanVehicleResponse.class), isArrived);
                } catch (Exception e) {
                    view.onScanVehicleError("当前网络环境不稳定，请重试一次");
                }
            }
        });
    }

}
