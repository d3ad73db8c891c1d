/*
 * Sends four torpedo requests to the server through ApiRequest and turns each reply into calls on
 * a ValueCallback2. Every method follows one path: it puts its arguments into a string map, builds
 * a GET request with a response handler and an error handler, and calls reload() on it. The
 * response handler parses the text as JSON and reads errno. Zero leads to onValue, any other
 * number leads to onMessage with the server's errmsg, and any exception leads to onMessage with a
 * fixed parse-error text. A failed connection reaches onMessage with a second fixed text, and the
 * class has no fields, so calls share no state.
 */
package com.talritix.manager.model.impl;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.entity.torpedo.MMTorpedoItem;
import com.talritix.manager.model.entity.torpedo.MMTorpedoList;
import com.talritix.manager.model.entity.torpedo.MMTorpedoSendInfo;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.torpedo.TorpedoCallbacks;
import com.talritix.manager.torpedo.TorpedoQueryCallbacks;
import com.talritix.manager.torpedo.TorpedoSaveCallbacks;
import com.talritix.manager.torpedo.TorpedoSendCallbacks;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TorpedoDataImpl implements TorpedoCallbacks.TorpedoLoader, TorpedoSaveCallbacks.TorpedoSaver, TorpedoSendCallbacks.TorpedoSendLoader, TorpedoQueryCallbacks.TorpedoQueryLoader {
    @Override
    public void loadTorpedo(int index, final ValueCallback2 callback) {
        Map<String, String> body = new HashMap<>();
        // The page number is sent as its decimal text, so index 2 becomes "2", while the page size
        // is fixed at 30 items and the caller cannot change it.
        body.put("pageIndex", index + "");
        body.put("pageSize", "30");
        new ApiRequest(Request.Method.GET, "/Torpedo/torpedoList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("errno") == 0) {
                        MMTorpedoList info = new MMTorpedoList();
                        // getJSONObject and getJSONArray throw when data or list is missing, which
                        // sends the whole call to the catch block and its fixed text rather than
                        // delivering an empty list.
                        JSONArray array = result.getJSONObject("data").getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            // Each element is turned back into text and parsed by
                            // MMTorpedoItem.objectFromData; an exception on any one element ends
                            // the loop, and no partial list is delivered.
                            info.list.add(MMTorpedoItem.objectFromData(obj.toString()));
                        }

                        // onValue runs inside the try, so an exception thrown by the caller's own
                        // handler is also caught and followed by onMessage with the parse-error
                        // text.
                        callback.onValue(info);
                    } else {
                        // getString throws when errmsg is absent, so a failure reply without a
                        // message also ends in the catch block.
                        String msg = result.getString("errmsg");
                        callback.onMessage(msg);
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
    public void loadTorpedoSend(String id, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", id);
        new ApiRequest(Request.Method.GET, "/Torpedo/publishPage", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("errno") == 0) {
                        // Only the data object is passed on, parsed as MMTorpedoSendInfo; a reply
                        // with errno 0 but no data object goes to the catch block.
                        MMTorpedoSendInfo info = MMTorpedoSendInfo.objectFromData(result.getJSONObject("data").toString());
                        callback.onValue(info);
                    } else {
                        String msg = result.getString("errmsg");
                        callback.onMessage(msg);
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
        }, params, null).reload();
    }

    @Override
    public void loadTorpedoQuery(String id, String status, String replyContent, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("orderStatus", status);
        params.put("replyContent", replyContent);
        new ApiRequest(Request.Method.GET, "/Torpedo/reply", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject result = new JSONObject(response);
                    if (result.getInt("errno") == 0) {
                        // On success the raw response text is handed to onValue rather than a
                        // parsed object, so the caller must parse it again to read any field.
                        callback.onValue(response);
                    } else {
                        String msg = result.getString("errmsg");
                        callback.onMessage(msg);
                    }
                } catch (Exception e){
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    @Override
    public void saveTorpedo(String publishContent, String telephone, String replyName, String orderId, String expectTime, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("publishContent", publishContent);
        params.put("telephone", telephone);
        params.put("replyName", replyName);
        params.put("orderId", orderId);
        params.put("expectTime", expectTime);
        // The five fields go out on a GET request through the same map-then-reload steps as the
        // loaders above.
        new ApiRequest(Request.Method.GET, "/Torpedo/publish", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject result = new JSONObject(response);
                    if (result.getInt("errno") == 0) {
                        // As in loadTorpedoQuery, the full response text goes to onValue unparsed.
                        callback.onValue(response);
                    } else {
                        String msg = result.getString("errmsg");
                        callback.onMessage(msg);
                    }
                } catch (Exception e){
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }
}
