/*
 * Reads a paged list of goods names and uploads a replacement list, both as GET ApiRequest calls
 * that report through a ListFlagCallback. Paging collects the strings under "data.goods_list". The
 * upload serializes the whole list into one JSON string parameter and, on success, hands the
 * caller's list back. Both methods log the raw reply. An "errno" of 0 counts as success and any
 * other value passes "errmsg" on. Parse exceptions and Volley errors become fixed messages.
 */
package com.talritix.manager.model.impl;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.ListCallback;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.network.ApiRequest;

import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsModelImpl implements ListCallback {

    @Override
    public void pageListByPosition(int page, int pageCount, final ListFlagCallback callback) {

        Map<String, String> param = new HashMap<String, String>() ;
        // The page values are sent as decimal strings under "page" and "count".
        param.put("page", "" + page);
        param.put("count", "" + pageCount);

        new ApiRequest(Request.Method.GET, "/Order/getGoodsList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                Log.i("TAG", result);
                try {

                    JSONObject jObject = new JSONObject(result);

                    int errno = jObject.getInt("errno");
                    if (errno == 0) {

                        ArrayList<String> infoList = new ArrayList<String>();

                        // A missing "data" object or "goods_list" array is not treated as an
                        // error. The callback gets an empty list, and the flag is false unless
                        // pageCount is 0 or less.
                        JSONObject dataObj = jObject.optJSONObject("data");
                        if (dataObj != null) {
                            JSONArray listArray = dataObj.optJSONArray("goods_list");
                            if (listArray != null) {
                                for (int i = 0; i < listArray.length(); i++) {
                                    infoList.add(listArray.getString(i));
                                }
                            }
                        }

                        // The more-pages flag compares the item count with the page size. For
                        // example, pageCount 10 with 10 names gives true, and 7 names gives false.
                        callback.onItems(infoList, infoList.size() >= pageCount);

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
    public void pageListByNames(final ArrayList<String> goods_names, final ListFlagCallback callback) {

        // The names are wrapped as a single-key object, {"goods_list":[...]}. That JSON text is
        // sent as one string value under "cfg".
        Map<String, ArrayList<String>> ret = new HashMap<>();
        ret.put("goods_list", goods_names);//组装json
        String endstr = GsonProvider.getGson().toJson(ret);


        Map<String, String> param = new HashMap<String, String>() ;
        param.put("cfg", endstr);


        Log.i("TAG", "str="+param.toString());
        new ApiRequest(Request.Method.GET, "/Order/uploadGoodsList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                Log.i("TAG", result);
                try {

                    JSONObject jObject = new JSONObject(result);

                    int errno = jObject.getInt("errno");
                    if (errno == 0) {



                        // The reply carries no list. The callback gets back the same list object
                        // that was uploaded, with the more-pages flag always false.
                        callback.onItems(goods_names, false);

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
