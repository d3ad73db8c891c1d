/*
 * Client for the /Friend server paths: each public method builds a string parameter map, creates
 * one ApiRequest and turns the reply into callback calls, keeping no state between calls. Every
 * reply goes through the same steps. The body is parsed as JSON, and an errno of 0 leads to
 * onValue or onItems, while any other errno forwards errmsg to onMessage. A parse or read failure
 * sends a fixed data-error text, and a Volley error sends a fixed connection text. Each method
 * ends by calling reload() on the request it built.
 */
package com.talritix.manager.model.impl;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.contact.ContactContract.ContactRequests;
import com.talritix.manager.contact.FriendContract.FriendRequests;
import com.talritix.manager.contact.FriendGroupContract.FriendGroupRequests;
import com.talritix.manager.contact.FriendListContract.FriendListRequests;
import com.talritix.manager.contact.FriendPageContract.FriendPageRequests;
import com.talritix.manager.contact.FriendSyncContract.FriendSyncRequests;
import com.talritix.manager.contact.GroupMemberContract.GroupMemberRequests;
import com.talritix.manager.contact.NearbyFriendContract.NearbyFriendsRequests;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.contact.ContactResponse;
import com.talritix.manager.model.entity.contact.FriendModel;
import com.talritix.manager.model.entity.contact.HeadFriendResponse;
import com.talritix.manager.model.entity.contact.LocalContactListResponse;
import com.talritix.manager.network.ApiRequest;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import assistant.common.storage.SettingsStore;

/**
 * Friend模块的网络Model
 */

public class FriendModelImpl implements ContactRequests, FriendRequests, FriendGroupRequests, GroupMemberRequests
        , NearbyFriendsRequests, FriendListRequests, FriendPageRequests , FriendSyncRequests {

    /**
     * Sends either uid or telephone, never both: a non-empty uid wins, and telephone is used only
     * when uid is null or empty. Success is onValue(1) and both failure texts start with 00001, so
     * a receiver shared with the sibling calls numbered 2, 3 and 4 can tell this outcome apart.
     * The connection-failure text has no prefix.
     */
    @Override
    public void requestGroupMove(String uid, String telephone, final ValueCallback2 callback) {

        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(uid)) {
            params.put("telephone", telephone);
        } else {
            params.put("uid", uid);
        }
        new ApiRequest(Request.Method.GET, "/Friend/addFriend", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                // The callback calls sit inside this try, so an exception thrown by onValue is
                // also caught and reported through onMessage as a data error.
                try {
                    JSONObject json = new JSONObject(response);
                    // getInt throws when errno is missing or not numeric, which lands in the catch
                    // and gives the data-error text rather than a success.
                    if (json.getInt("errno") == 0) {
                        callback.onValue(1);
                    } else {
                        callback.onMessage("00001" + json.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("00001网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            // Any Volley failure, including a timeout or an HTTP error status, gets the same
            // connection text and no request number.
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Fetches the whole friend list in one reply, with the parameter map sent empty.
     */
    @Override
    public void requestFriendSync(final ListFlagCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        new ApiRequest(Request.Method.GET, "/Friend/getTMSFriend", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        JSONObject jsonData = json.optJSONObject("data");
                        // Excluding FINAL, TRANSIENT and STATIC replaces Gson's default
                        // exclusions, so final fields of FriendModel are skipped too. A reply
                        // without a data object makes jsonData null, and the resulting exception
                        // is reported as a data error.
                        ArrayList<FriendModel> friends = new GsonBuilder()
                                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                .create().fromJson(jsonData.optString("list"),
                                new TypeToken<ArrayList<FriendModel>>() {
                                }.getType());
                        // Unlike requestFriendPage, the list always goes out with false, so a
                        // receiver is never told to expect another page from this call.
                        callback.onItems(friends, false);
                    } else {
                        callback.onMessage(json.optString("errmsg"));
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
        }, params, null).reload();
    }

    /**
     * Asks for one friend's detail by id, or by invite code when id is null or empty, and passes
     * the parsed FriendModel to onValue.
     */
    @Override
    public void requestFriendAction(final String id, String inviteCode, String lat, String lng, final ValueCallback2 callback) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        } else {
            params.put("inviteCode", inviteCode);
        }
        // lat and lng are put unconditionally, whichever of id or inviteCode was chosen.
        params.put("lat", lat);
        params.put("lng", lng);

        new ApiRequest(Request.Method.GET, "/Friend/friendDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {

                        // The data field is read as text with optString and parsed by Gson into a
                        // single FriendModel, and a malformed value throws and ends in the
                        // data-error message.
                        FriendModel friend = new GsonBuilder()
                                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                .create().fromJson(json.optString("data"), FriendModel.class);

                        callback.onValue(friend);
                    } else {
                        callback.onMessage(json.optString("errmsg"));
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
        }, params, null).reload();
    }

    /**
     * Sends uid and flag to the addBlack path. Success is onValue(3) and failure texts carry the
     * matching 00003 prefix, the same numbering as requestGroupMove.
     */
    @Override
    public void requestGroupRemove(String uid, String flag, final ValueCallback2 callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("flag", flag);
        new ApiRequest(Request.Method.GET, "/Friend/addBlack", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        callback.onValue(3);
                    } else {
                        callback.onMessage("00003" + json.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("00003网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Sends uid and the new remark name to setRemarkName. Success is onValue(4) and failure texts
     * start with 00004.
     */
    @Override
    public void requestGroupRename(String uid, String remarkName, final ValueCallback2 callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("remarkName", remarkName);
        new ApiRequest(Request.Method.GET, "/Friend/setRemarkName", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        callback.onValue(4);
                    } else {
                        callback.onMessage("00004" + json.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("00004网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Sends a telephone number to the inviteFriend path. Success is onValue(2) and failure texts
     * start with 00002.
     */
    @Override
    public void requestGroupList(String telephone, final ValueCallback2 callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("telephone", telephone);
        new ApiRequest(Request.Method.GET, "/Friend/inviteFriend", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        callback.onValue(2);
                    } else {
                        callback.onMessage("00002" + json.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("00002网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Reads the time value from settings under a per-user key built by appending the stored uid to
     * contact_get_last_time, so uid 42 reads contact_get_last_time42. The data field is parsed
     * into a ContactResponse for onValue.
     */
    @Override
    public void requestContacts(final ValueCallback2 callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("time", SettingsStore.get("settings",
                "contact_get_last_time" + SettingsStore.get("settings", "uid", "")));
        new ApiRequest(Request.Method.GET, "/Friend/friendList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        // Only the data member is parsed into ContactResponse, and the outer errno
                        // and errmsg are not part of it.
                        ContactResponse contactsResponse = new GsonBuilder()
                                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                .create().fromJson(json.optString("data"), ContactResponse.class);
                        callback.onValue(contactsResponse);
                    } else {
                        callback.onMessage(json.optString("errmsg"));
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
        }, params, null).reload();
    }

    /**
     * Looks up a user by telephone through searchFriend and returns only the uid string from the
     * data object to onValue. A reply without data throws a NullPointerException that the catch
     * reports as a data error.
     */
    @Override
    public void requestMemberRemove(String mobile, final ValueCallback2 callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("telephone", mobile);
        new ApiRequest(Request.Method.GET, "/Friend/searchFriend", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        JSONObject data = json.optJSONObject("data");
                        String uid = data.optString("uid");
                        callback.onValue(uid);
                    } else {
                        callback.onMessage(json.optString("errmsg"));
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
        }, params, null).reload();
    }

    /**
     * Sends coordinates and paging as text through String.valueOf, so lng 116.5 becomes "116.5"
     * and pageIndex 1 becomes "1". The parsed HeadFriendResponse goes to onValue.
     */
    @Override
    public void requestNearbyFriends(double lng, double lat, int pageIndex, int pageSize, final ValueCallback2 callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lng", String.valueOf(lng));
        params.put("lat", String.valueOf(lat));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        new ApiRequest(Request.Method.GET, "/Friend/recommendFriendList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        // getJSONObject throws when data is absent or not an object, unlike the
                        // optJSONObject used elsewhere, so that case also ends in the data-error
                        // message.
                        HeadFriendResponse data = HeadFriendResponse.objectFromData(
                                json.getJSONObject("data").toString());
                        callback.onValue(data);
                    } else {
                        callback.onMessage(json.optString("errmsg"));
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
        }, params, null).reload();
    }

    /**
     * Carries the caller's list text plus a time read under local_contact_get_last_time followed
     * by the stored uid. That key differs from the one requestContacts reads.
     */
    @Override
    public void requestFriendList(String list, final ValueCallback2 callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("list", list);
        params.put("time", SettingsStore.get("settings",
                "local_contact_get_last_time" + SettingsStore.get("settings", "uid", "")));
        // The only POST here: the map goes in the last ApiRequest argument instead of the one
        // before it, which the GET calls use.
        new ApiRequest(Request.Method.POST, "/Friend/recommendByContacts", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        // Parses data into LocalContactListResponse with the same Gson exclusions
                        // used for friends.
                        LocalContactListResponse localContactListResponse = new GsonBuilder()
                                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                .create().fromJson(json.optString("data"), LocalContactListResponse.class);
                        callback.onValue(localContactListResponse);
                    } else {
                        callback.onMessage(json.optString("errmsg"));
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
        }, null, params).reload();
    }

    /**
     * Loads one page from recommendList and hands the parsed list and a more-pages flag to onItems
     * together.
     */
    @Override
    public void requestFriendPage(int pageIndex, final int pageSize, final ListFlagCallback callback) {
        HashMap<String,String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));

        new ApiRequest(Request.Method.GET, "/Friend/recommendList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);

                    if (json.getInt("errno") == 0) {

                        JSONObject jsonData = json.optJSONObject("data");

                        ArrayList<FriendModel> friends = new GsonBuilder()
                                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                .create().fromJson(jsonData.optString("list"),
                                new TypeToken<ArrayList<FriendModel>>() {}.getType());

                        // optInt gives 0 when hasMore is missing or not a number, so only an exact
                        // 1 sets hasNext. For example, hasMore 1 gives true, while 0 or 2 give
                        // false.
                        boolean hasNext = jsonData.optInt("hasMore") == 1;

                        callback.onItems(friends, hasNext);

                    } else {
                        callback.onMessage(json.optString("errmsg"));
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
        }, params, null).reload();
    }
}
