/*
 * Sends contact requests through ApiRequest and turns the JSON replies into contact entities, or
 * into the raw reply text, handed to a ValueCallback2. Every method follows the same path: it
 * fills a parameter map, builds an ApiRequest with a success handler and an error handler, and
 * calls reload() on it. The success handler parses the body as a JSONObject and treats "errno" 0
 * as success; any other value forwards "errmsg" through onMessage. A parse exception reports one
 * fixed message and a Volley error reports another, so the caller can tell bad data from a failed
 * connection. The class holds no fields, so calls are independent and may be made in any order,
 * and results arrive only through the callbacks.
 */
package com.talritix.manager.model.impl;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.contact.FriendBlockContract.FriendBlockRequests;
import com.talritix.manager.contact.FriendDeleteContract.FriendDeleteRequests;
import com.talritix.manager.contact.FriendInviteContract.FriendInviteRequests;
import com.talritix.manager.contact.FriendRequestContract.FriendRequestRequests;
import com.talritix.manager.contact.FriendSearchContract.FriendSearchRequests;
import com.talritix.manager.model.IndexedCallback;
import com.talritix.manager.model.entity.MMContactItem;
import com.talritix.manager.model.entity.MMContactOverview;
import com.talritix.manager.model.entity.contact.MMContactDriver;
import com.talritix.manager.model.entity.contact.MMContanctTruck;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backs five request contracts and IndexedCallback at once; all methods return void and deliver
 * their result later through the callback they are given.
 */
public class ContactModelImpl implements
        FriendSearchRequests,
        FriendRequestRequests,
        FriendBlockRequests,
        FriendDeleteRequests,
        FriendInviteRequests,
        IndexedCallback{
    /**
     * Lists the contacts of one role from "/Contact/groupList". The entity type of the delivered
     * list depends on the role, so the caller must cast the value to match the role it asked for.
     */
    @Override
    public void queryByIndex(final int role,final ValueCallback2 callback) {
        // The role goes over the wire as its decimal text, for example 60 becomes "60".
        Map<String, String>  params = new HashMap<>();
        params.put("role", String.valueOf(role));

        new ApiRequest(Request.Method.GET,
                "/Contact/groupList",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String content) {
                        try {
                            // A body that is not JSON throws here and ends in the catch below,
                            // which reports the data-error message instead of a value.
                            JSONObject object = new JSONObject(content);
                            // optInt yields 0 when "errno" is missing or not a number, so a reply
                            // without that key is handled as a success.
                            if (object.optInt("errno") == 0) {

                                // role 60 holds driver entries, every other role plain contacts
                                if(role == 60){
                                    List<MMContactDriver> items = new ArrayList<>();
                                    JSONArray array = null;
                                    // Expected shape: {"errno":0,"data":{"list":[{...},{...}]}}
                                    // gives a list of two entries. When "data" or "list" is absent
                                    // the loop is skipped and an empty list is still delivered
                                    // through onValue, never null.
                                    JSONObject driverObj = object.optJSONObject("data");
                                    if (driverObj != null) {
                                        array = driverObj.optJSONArray("list");
                                        if (array != null) {
                                            for (int i = 0; i < array.length(); i++) {
                                                // optJSONObject returns null for an element that is
                                                // not an object, and that null is handed to fromJson
                                                // as it is.
                                                JSONObject temp = array.optJSONObject(i);
                                                MMContactDriver item = new MMContactDriver();
                                                item.fromJson(temp);
                                                items.add(item);
                                            }
                                        }
                                    }
                                    // onValue runs inside the try block, so an exception thrown by
                                    // the callback itself is caught below and the caller then also
                                    // receives onMessage.
                                    callback.onValue(items);
                                }else{
                                    List<MMContactItem> items = new ArrayList<>();
                                    JSONArray array = null;
                                    JSONObject driverObj = object.optJSONObject("data");
                                    if (driverObj != null) {
                                        array = driverObj.optJSONArray("list");
                                        if (array != null) {
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject temp = array.optJSONObject(i);
                                                MMContactItem item = new MMContactItem();
                                                item.fromJson(temp);
                                                items.add(item);
                                            }
                                        }
                                    }
                                    callback.onValue(items);
                                }
                            }else{
                                String msg = object.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            // The trace is only printed; the caller sees just the fixed data-error
                            // text, not the exception.
                            e.printStackTrace();
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        // Every transport failure maps to the same connection message; the
                        // VolleyError details are not passed on.
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null).reload();
    }
    /**
     * Same request and parsing as queryByIndex, with the typed key added as the "search" parameter
     * so the server filters the list for the role.
     */
    @Override
    public void queryByIndexAndKey(final int role,String key, final ValueCallback2 callback) {
        Map<String, String>  params = new HashMap<>();
        params.put("role", String.valueOf(role));
        // The key is sent as given; no trimming or empty check is done here.
        params.put("search", key);

        new ApiRequest(Request.Method.GET,
                "/Contact/groupList",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String content) {
                        try {
                            JSONObject object = new JSONObject(content);
                            if (object.optInt("errno") == 0) {

                                if(role == 60){
                                    List<MMContactDriver> items = new ArrayList<>();
                                    JSONArray array = null;
                                    JSONObject driverObj = object.optJSONObject("data");
                                    if (driverObj != null) {
                                        array = driverObj.optJSONArray("list");
                                        if (array != null) {
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject temp = array.optJSONObject(i);
                                                MMContactDriver item = new MMContactDriver();
                                                item.fromJson(temp);
                                                items.add(item);
                                            }
                                        }
                                    }
                                    callback.onValue(items);
                                }else{
                                    List<MMContactItem> items = new ArrayList<>();
                                    JSONArray array = null;
                                    JSONObject driverObj = object.optJSONObject("data");
                                    if (driverObj != null) {
                                        array = driverObj.optJSONArray("list");
                                        if (array != null) {
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject temp = array.optJSONObject(i);
                                                MMContactItem item = new MMContactItem();
                                                item.fromJson(temp);
                                                items.add(item);
                                            }
                                        }
                                    }
                                    callback.onValue(items);
                                }
                            }else{
                                String msg = object.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null).reload();
    }

    /**
     * Fetches the grouped overview from "/Contact/index" with no parameters; here "data" is itself
     * the array, not an object wrapping a "list".
     */
    @Override
    public void queryAllIndexed(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET,
                "/Contact/index",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String content) {
                        try {
                            JSONObject object = new JSONObject(content);
                            if (object.optInt("errno") == 0) {

                                // A reply with no "data" array still yields an empty list through
                                // onValue.
                                List<MMContactOverview> items = new ArrayList<>();
                                JSONArray array = object.optJSONArray("data");
                                if (array != null) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject temp = array.optJSONObject(i);
                                        MMContactOverview item = new MMContactOverview();
                                        item.fromJson(temp);
                                        // The head text is the first character of the title, e.g.
                                        // title "Apple" gives "A". An empty or null title throws
                                        // here, and the catch then replaces the whole list with
                                        // the data-error message.
                                        item.setHeadText(item.getTitle().substring(0,1));
                                        items.add(item);
                                    }
                                }

                                callback.onValue(items);
                            }else{
                                String msg = object.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, null, null).reload();
    }

    /**
     * Searches contacts across roles at "/Search/contact" and tags each result with the role it
     * was filed under.
     */
    @Override
    public void queryByKeyFlag(String key, final int role, boolean fromPage, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("search", key);
        params.put("role", String.valueOf(role));
        // The extra "fromPage" parameter is added only when the flag is true; otherwise the
        // request carries just "search" and "role".
        if (fromPage){
            params.put("fromPage", "torpedo");
        }

        new ApiRequest(Request.Method.GET,
                "/Search/contact",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String s) {
                        try {
                            JSONObject wrap = new JSONObject(s);
                            if (wrap.optInt("errno") == 0) {
                                List<MMContactItem> items = new ArrayList<>();
                                JSONArray array;
                                JSONObject dataObject = wrap.optJSONObject("data");
                                // When "data" is missing, dataObject is null and keys() throws, so
                                // the caller gets the data-error message rather than an empty
                                // list.
                                Iterator<String> iterator = dataObject.keys();

                                // each key of "data" is a role code holding that role's matches
                                while (iterator.hasNext()){
                                    // Each key becomes one role group; e.g. data
                                    // {"60":[a,b],"10":[c]} yields three items, two with role 60
                                    // and one with role 10.
                                    String existKey = iterator.next();
                                    array = dataObject.optJSONArray(existKey);
                                    if (array != null) {
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject temp = array.optJSONObject(i);
                                            MMContactItem item = new MMContactItem();
                                            item.fromJson(temp);
                                            // The role is parsed from the key, so a non-numeric
                                            // key throws NumberFormatException and discards every
                                            // item already collected.
                                            item.setRole(Integer.valueOf(existKey));
                                            items.add(item);
                                        }
                                    }
                                }

                                // Items from all role keys end up in one flat list in the order
                                // the keys are iterated.
                                callback.onValue(items);
                            } else {
                                String msg = wrap.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null).reload();
    }

    /**
     * Loads one contact's details from "/Contact/detail"; the role is a String here and selects
     * which entity type is filled.
     */
    @Override
    public void requestFriendInvite(String contact_id,final String role, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("contact_id", contact_id);
        params.put("role", role);

        new ApiRequest(Request.Method.GET,
                "/Contact/detail",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String s) {
                        try {
                            JSONObject wrap = new JSONObject(s);
                            if (wrap.optInt("errno") == 0) {
                                // Only the exact text "60" takes the truck branch; "060" or " 60"
                                // fall through to the plain contact item.
                                if (role.equals("60")){
                                    MMContanctTruck truck = new MMContanctTruck();
                                    JSONObject jsonObject = wrap.optJSONObject("data");
                                    // Without a "data" object the freshly created entity is
                                    // delivered unfilled, so the caller never receives null on
                                    // success.
                                    if (jsonObject != null){
                                        truck.fromJson(jsonObject);
                                    }
                                    callback.onValue(truck);
                                }else {
                                    MMContactItem item = new MMContactItem();
                                    JSONObject jsonObject = wrap.optJSONObject("data");
                                    if (jsonObject != null){
                                        item.fromJson(jsonObject);
                                    }
                                    callback.onValue(item);
                                }
                            } else {
                                String msg = wrap.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null).reload();

    }

    /**
     * Posts to "/Contact/addUser", and on success the raw reply string is passed back.
     */
    @Override
    public void requestFriendSearch(String contact, String phone, String password, final ValueCallback2 callback) {
        // The three caller strings are sent unchanged under "username", "telephone" and
        // "password".
        Map<String, String> params = new HashMap<>();
        params.put("username", contact);
        params.put("telephone", phone);
        params.put("password", password);

        // Unlike the GET calls, this one passes null in the fifth argument and the map in the
        // sixth.
        new ApiRequest(Request.Method.POST,
                "/Contact/addUser",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String s) {
                        try {
                            JSONObject wrap = new JSONObject(s);
                            if (wrap.optInt("errno") == 0) {
                                // The untouched reply string s is delivered, not the parsed
                                // object, so the caller must parse it again if it needs fields.
                                callback.onValue(s);
                            } else {
                                String msg = wrap.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, null, params).reload();
    }

    /**
     * Posts to "/Contact/addPoint" using capitalised "UserName" and "Telephone" keys, which differ
     * from the other calls.
     */
    @Override
    public void requestFriendRequest(String contact, String phone, String company, String pointCode, final ValueCallback2 callback) {
        // Keys are case-sensitive, so these must match the server's spelling exactly;
        // "companyName" and "point_code" follow yet other styles.
        Map<String, String> params = new HashMap<>();
        params.put("UserName", contact);
        params.put("Telephone", phone);
        params.put("companyName", company);
        params.put("point_code", pointCode);

        // This call uses Request.Method.GET and passes the map in the fifth argument, the same
        // slot as the other GET calls.
        new ApiRequest(Request.Method.GET,
                "/Contact/addPoint",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String s) {
                        try {
                            JSONObject wrap = new JSONObject(s);
                            if (wrap.optInt("errno") == 0) {
                                callback.onValue(s);
                            } else {
                                String msg = wrap.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null).reload();
    }

    /**
     * Requests the same "/Contact/groupList" as queryByIndex but has no role branch, so every
     * role, including 60, is parsed into MMContactItem entries.
     */
    @Override
    public void cancelByIndex(int role, ValueCallback2 callback) {
        Map<String, String>  params = new HashMap<>();
        params.put("role", String.valueOf(role));

        new ApiRequest(Request.Method.GET,
                "/Contact/groupList",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String content) {
                        try {
                            JSONObject object = new JSONObject(content);
                            if (object.optInt("errno") == 0) {

                                // As in queryByIndex, a missing "data" or "list" still yields an
                                // empty list through onValue.
                                List<MMContactItem> items = new ArrayList<>();
                                JSONArray array = null;
                                JSONObject driverObj = object.optJSONObject("data");
                                if (driverObj != null) {
                                    array = driverObj.optJSONArray("list");
                                    if (array != null) {
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject temp = array.optJSONObject(i);
                                            MMContactItem item = new MMContactItem();
                                            item.fromJson(temp);
                                            items.add(item);
                                        }
                                    }
                                }
                                callback.onValue(items);
                            }else{
                                String msg = object.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null).reload();
    }

    /**
     * Sends name and phone to "/Contact/addConsignee" and passes the raw reply back on success.
     */
    @Override
    public void requestFriendBlock(String name, String phone, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("username",name);
        params.put("telephone",phone);

        // Only the path differs from requestFriendDelete; both send the same "username" and
        // "telephone" keys and handle the reply the same way.
        new ApiRequest(Request.Method.GET,
                "/Contact/addConsignee",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String s) {
                        try {
                            JSONObject wrap = new JSONObject(s);
                            if (wrap.optInt("errno") == 0) {
                                callback.onValue(s);
                            } else {
                                String msg = wrap.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null).reload();
    }

    /**
     * Sends name and phone to "/Contact/addConsignor"; like the other add calls it delivers the
     * raw reply string on success.
     */
    @Override
    public void requestFriendDelete(String name, String phone, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("username",name);
        params.put("telephone",phone);

        // A non-zero "errno" reaches the caller as the server's "errmsg" text rather than as a
        // value.
        new ApiRequest(Request.Method.GET,
                "/Contact/addConsignor",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String s) {
                        try {
                            JSONObject wrap = new JSONObject(s);
                            if (wrap.optInt("errno") == 0) {
                                callback.onValue(s);
                            } else {
                                String msg = wrap.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null).reload();
    }

}
