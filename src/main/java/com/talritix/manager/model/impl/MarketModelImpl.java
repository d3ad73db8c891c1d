/*
 * Holds two ApiRequest calls that report through a ValueCallback2. One POSTs an evaluation with
 * four integer scores and two text fields to "/User/doEvaluate". The other GETs a record from
 * "/User/getMuserInfo" and builds an MMMarketInfo from it field by field. Both treat an "errno" of
 * 0 as success and pass "errmsg" on otherwise. Parse exceptions become a fixed data-error message
 * and Volley errors a fixed connection-error message.
 */
package com.talritix.manager.model.impl;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.shipment.ShipmentContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.evaluate.MMMarketInfo;
import com.talritix.manager.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketModelImpl implements ShipmentContract.ShipmentRequests {

    @Override
    public void requestShipment(String id, int evaluate, int service_evaluate, int major_evaluate, int func_evaluate, String intro_content, String message, ValueCallback2 callback) {

        Map<String, String> param = new HashMap<String, String>() ;
        param.put("id", id);
        // The scores are turned into strings by concatenation, with no range check here. For
        // example, 5 is sent as "5".
        param.put("evaluate", "" + evaluate);
        param.put("service_evaluate", "" + service_evaluate) ;
        param.put("major_evaluate", "" + major_evaluate);
        param.put("func_evaluate", ""+ func_evaluate);
        param.put("intro_content", intro_content);
        param.put("message", message);

        // Logs every submitted value, including the free text, at info level.
        Log.i("TAG", "id="+id+",evaluate="+evaluate+",service_evaluate="+ service_evaluate+",major_evaluate="+major_evaluate+",func_evaluate="+func_evaluate+",intro="+intro_content+",message="+message);

        new ApiRequest(Request.Method.POST, "/User/doEvaluate", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                Log.i("TAG", result);
                try {

                    JSONObject jObject = new JSONObject(result);

                    int errno = jObject.getInt("errno");
                    if (errno == 0) {
                        // A success reply carries no data here, so an empty string goes to onValue
                        // to signal completion.
                        callback.onValue("");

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
        }, null, param).reload();

    }

    @Override
    public void requestShipmentCancel(String id, ValueCallback2 callback) {
        Map<String, String> param = new HashMap<String, String>() ;
        param.put("id", id);

        new ApiRequest(Request.Method.GET, "/User/getMuserInfo", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                Log.i("TAG", result);
                try {

                    JSONObject jObject = new JSONObject(result);

                    int errno = jObject.getInt("errno");
                    if (errno == 0) {

                        // getJSONObject throws when "data" is missing, which gives the data-error
                        // message.
                        JSONObject mJsonObj = jObject.getJSONObject("data");

                        MMMarketInfo mmMarketInfo = new MMMarketInfo();
                        mmMarketInfo.setId(mJsonObj.optString("id"));
                        mmMarketInfo.setTrueName(mJsonObj.optString("trueName"));

                        MMMarketInfo.PhotoPathBean photoPathBean = new MMMarketInfo.PhotoPathBean();
                        // "photo_path" is required, because a missing object makes getJSONObject
                        // throw and the whole reply falls into the catch. "id" and "trueName" are
                        // lenient: optString defaults them to empty strings.
                        photoPathBean.setPath(mJsonObj.getJSONObject("photo_path").optString("path"));
                        photoPathBean.setType(mJsonObj.getJSONObject("photo_path").optString("type"));
                        mmMarketInfo.setPhoto_path(photoPathBean);



                        ArrayList<String> funcs = new ArrayList<>();
                        // "func" is optional, and the list stays empty when it is absent. Each
                        // element is kept as its toString text, so a number such as 3 becomes "3".
                        if(mJsonObj.has("func")){
                            JSONArray funcArray = mJsonObj.getJSONArray("func");
                            for(int i=0 ; i<funcArray.length(); i++){
                                funcs.add(funcArray.get(i).toString());
                            }
                        }

                        mmMarketInfo.setFunc(funcs);

                        // optInt gives 0 when "have_evaluated" is missing or not numeric, so the
                        // flag defaults to false. Any non-zero value, such as 1 or 2, counts as
                        // true.
                        mmMarketInfo.setHaveEvaluated(mJsonObj.optInt("have_evaluated") != 0);

                        callback.onValue(mmMarketInfo);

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
}
