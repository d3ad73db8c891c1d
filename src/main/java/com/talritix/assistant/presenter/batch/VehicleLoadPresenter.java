/*
 * Runs the vehicle pre-loading scan through a DeliveryApiImpl model. onScanRequested lists the
 * orders pre-loaded for the transport link given by the search code. onScanOrdersLoaded sends the
 * scanned quantities back as load_od_link_detail, with isCheck switching between a checking run
 * and a real load. Both callbacks use the same split: onResponse forwards the errmsg,
 * onResponseFailed parses getData(), and parse errors become a fixed network-error text.
 */
package com.talritix.assistant.presenter.batch;

import com.talritix.assistant.dispatch.ScanOrderApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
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
 * PDA 装车扫描 Presenter
 */

public class VehicleLoadPresenter implements ScanOrderApi.Consumer {

    private final ScanOrderApi.Listener view;
    private final ScanOrderApi.Callback2 model;

    public VehicleLoadPresenter(ScanOrderApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    // =================
    // ScanOrderApi.Consumer
    // =================

    @Override
    public void onScanRequested(String searchCode) {
        JsonObject json = new JsonObject();
        json.addProperty("category", "Order");
        // Reads one page of up to 1000 rows from the app_tr_pre_loading_list tab, filtered by
        // b_tr_link_id equal to the search code.
        json.addProperty("tab", "app_tr_pre_loading_list");
        json.addProperty("page_num", 1);
        json.addProperty("page_size", 1000);
        json.addProperty("fetch_mode", "body");
        JsonObject query = new JsonObject();
        query.addProperty("b_tr_link_id", searchCode);
        json.add("query", query);

        model.sendOrderList(json.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onScanMessage(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    ArrayList<ScanVehicleData> scanList = new ArrayList<>();
                    JSONObject data = new JSONObject(response.getData());
                    if (data != null) {
                        // The list comes from the payload's "data" member; a payload that is not a
                        // JSON object throws and ends in the catch below.
                        scanList = GsonProvider.getGson().fromJson(data.optString("data"),
                                new TypeToken<ArrayList<ScanVehicleData>>() {
                                }.getType());
                    }
                    view.onScanVehicleList(scanList);
                } catch (Exception e) {
                    view.onScanMessage("网络错误，请稍后重试");
                }
            }
        });
    }

    @Override
    public void onScanOrdersLoaded(final String bLinkId, boolean isCheck, ArrayList<ScanVehicleData> list) {
        JsonObject json = new JsonObject();
        json.addProperty("b_link_id", bLinkId);
        // isCheck is sent as "1" or "0", and need_abn as the number 1, whereas CarLoadPresenter
        // sends the string "0".
        json.addProperty("isCheck", isCheck ? "1" : "0");
        json.addProperty("need_abn", 1);
        JsonArray array = new JsonArray();
        for (ScanVehicleData data : list) {
            JsonObject obj = new JsonObject();
            obj.addProperty("od_link_id", data.getOdLinkId());
            // sp_type and sub_sp_type are "0" for bundles or when only checking, and "1"
            // otherwise. Example: a plain item with isCheck false sends "1", and the same item
            // with isCheck true sends "0".
            obj.addProperty("sp_type", (data.isBundle() || isCheck) ? "0" : "1");
            obj.addProperty("sub_sp_type", (data.isBundle() || isCheck) ? "0" : "1");
            if (data.isBundle()) {
                // Both lists must be non-null, since they are dereferenced directly. A bundle with
                // nothing scanned sends its scan count and its loaded weight and volume.
                if (data.scanSnList.isEmpty() && data.scanSubList.isEmpty()) {
                    obj.addProperty("num", data.getScanCount());
                    obj.addProperty("weight", data.getLoadWeight());
                    obj.addProperty("volume", data.getLoadVolume());
                } else {
                    // Once pieces are scanned, tray_count holds the scan count as a string, while
                    // num, weight and volume fall back to the order's raw fields. CarLoadPresenter
                    // instead sends leftCount with the loaded weight and volume in this case.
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
                    obj.addProperty("num", data.num);
                    obj.addProperty("weight", data.weight);
                    obj.addProperty("volume", data.volume);
                }
            } else {
                // Plain goods send the scanned count and the loaded weight and volume, whatever
                // isCheck says.
                obj.addProperty("num", data.getScanCount());
                obj.addProperty("weight", data.getLoadWeight());
                obj.addProperty("volume", data.getLoadVolume());

                // Serial and suborder arrays are added only when non-empty, so an item scanned by
                // count alone carries neither key.
                if (!data.scanSnList.isEmpty()) {
                    JsonArray snArray = new JsonArray();
                    for (String sn : data.scanSnList) {
                        snArray.add(NumberUtils.formatSerial(sn));
                    }
                    obj.add("serial_num", snArray);
                }

                if (!data.scanSubList.isEmpty()) {
                    JsonArray subArray = new JsonArray();
                    for (String subnum : data.scanSubList) {
                        subArray.add(subnum);
                    }
                    obj.add("suborder_num", subArray);
                }
            }

            array.add(obj);
        }
        json.add("load_od_link_detail", array);

        // isCheck is passed back with the parsed ScanVehicleResponse so the view can tell a check
        // result from a final load.
        model.sendToLoading(json.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onLoadingMessage(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    ScanVehicleResponse scanVehicleResponse = GsonProvider.getGson().fromJson(response.getData(),
                            ScanVehicleResponse.class);
                    view.onScanVehicleResponse(scanVehicleResponse, isCheck);
                } catch (Exception e) {
                    view.onLoadingMessage("网络错误，请稍后重试");
                }
            }
        });
    }
}
