/*
 * Turns a stock list JSON response into waybills, filter choices and totals. obtainFromJson runs
 * the parsing on RxJava's io scheduler and delivers the result to the caller's subscriber on the
 * Android main thread. Each entry of "data" becomes a WaybillInfo through the shared Gson, the
 * "enum" object supplies order-state and arrival-point choices, and totals come from "total" or,
 * only when that key is absent, from "total_info". Missing total numbers read as 0 and missing
 * total strings as "0".
 */
package com.talritix.assistant.model.entity.stock;

import android.util.Log;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockListResponse {
    /**
     * key comes from "key" and value from "display"; toString returns value, so anything that
     * renders items by toString shows the display text, or null if "display" was missing.
     */
    public static class PointSug extends BaseSugModel {
        @SerializedName("key")
        public String key;

        @SerializedName("display")
        public String value;


        @Override
        public String toString() {
            return value;
        }
    }

    public static class EnumData {

        @SerializedName("order_st")
        public ArrayList<PointSug> orderState;

        @SerializedName("arr_point")
        public ArrayList<PointSug> arrPoint;
    }

    /**
     * Filled by hand in obtainFromJson rather than by Gson, so its JSON keys (g_n, g_weight,
     * total_price and so on) are set there. coDeliveryF and coPayAdv are only read from
     * "total_info" and stay null when "total" is used.
     */
    public static class StockTotalInfo {
        public int num;
        public int count;
        public String weight;
        public String volume;
        public String fee; //总价合计
        public String coDelivery;
        public String payArrival;
        public String actualPrice;
        public String coPayAdv;
        public String coDeliveryF;

    }

    public EnumData enumData;
    /**
     * Pre-initialized, so callers get an empty list and a totals object rather than null when the
     * keys are missing.
     */
    public ArrayList<WaybillInfo> wayBillInfos = new ArrayList<>();
    /**
     * obtainFromJson does not set this, so it stays false in responses built there.
     */
    public boolean hasMore = false;
    public StockTotalInfo totalInfo = new StockTotalInfo();

    /**
     * Parsing runs through an Observable and the result is handed to the given subscriber. If the
     * top-level JSON fails to parse, the error is printed and passed to onError, and onNext is never called.
     */
    public static void obtainFromJson(final String data,
                                      Subscriber subscriber) {
        // Created outside the Observable and filled inside call(); the Observable is subscribed
        // exactly once below, so entries are not appended twice.
        final StockListResponse response = new StockListResponse();

        Observable.create(new Observable.OnSubscribe<StockListResponse>() {
            @Override
            public void call(Subscriber<? super StockListResponse> subscriber) {
                // Logs the thread id to show that parsing runs on an io thread, not the main
                // thread.
                Log.i("yyy", "解析： " + Thread.currentThread().getId());
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getJSONArray throws if "data" is missing or not an array, which sends the
                    // whole parse to onError.
                    JSONArray array = jsonObject.getJSONArray("data");

                    Gson gson = GsonProvider.getGson();

                    for (int i = 0; i < array.length(); i++) {
                        // A malformed entry is skipped silently, so the list can be shorter than
                        // "data": with three entries and a bad second one, two WaybillInfo objects
                        // remain.
                        try {
                            response.wayBillInfos.add(gson.fromJson(array.get(i).toString(), WaybillInfo.class));
                        } catch (Exception e) {
                        }
                    }

                    // enumData stays null when there is no "enum" key.
                    if(jsonObject.has("enum")){
                        response.enumData = gson.fromJson(jsonObject.optString("enum"),EnumData.class);
                    }

                    // "total" takes priority; if both keys exist, "total_info" is ignored. If
                    // neither exists, num and count stay 0 and the string totals stay null.
                    if(jsonObject.has("total")){
                        // getJSONObject throws if "total" is not an object, which also ends in
                        // onError.
                        JSONObject totalJson = jsonObject.getJSONObject("total");
                        response.totalInfo.num = totalJson.optInt("g_n",0);
                        response.totalInfo.count = totalJson.optInt("count", 0);
                        response.totalInfo.weight = totalJson.optString("g_weight","0");
                        response.totalInfo.volume = totalJson.optString("g_volume","0");
                        response.totalInfo.fee = totalJson.optString("total_price","0");
                        response.totalInfo.coDelivery = totalJson.optString("co_delivery","0");
                        response.totalInfo.payArrival = totalJson.optString("pay_arrival","0");
                        response.totalInfo.actualPrice = totalJson.optString("actual_price","0");

                    }else if(jsonObject.has("total_info")){
                        // This branch additionally reads co_delivery_f and co_pay_adv.
                        JSONObject totalJson = jsonObject.getJSONObject("total_info");
                        response.totalInfo.num = totalJson.optInt("g_n",0);
                        response.totalInfo.count = totalJson.optInt("count", 0);
                        response.totalInfo.weight = totalJson.optString("g_weight","0");
                        response.totalInfo.volume = totalJson.optString("g_volume","0");
                        response.totalInfo.fee = totalJson.optString("total_price","0");
                        response.totalInfo.coDelivery = totalJson.optString("co_delivery","0");
                        response.totalInfo.coDeliveryF = totalJson.optString("co_delivery_f", "0");
                        response.totalInfo.payArrival = totalJson.optString("pay_arrival","0");
                        response.totalInfo.actualPrice = totalJson.optString("actual_price","0");
                        response.totalInfo.coPayAdv = totalJson.optString("co_pay_adv","0");
                    }

                    subscriber.onNext(response);

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
