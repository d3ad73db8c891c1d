/*
 * Implements the user-related loader interfaces, mostly with one server call per method, through
 * ApiRequest or, in two methods, the Rx ApiClient. The ApiRequest methods share one pattern: parse
 * the reply as JSON and treat errno 0 as success, handing the decoded value or a completion to the
 * callback. A nonzero errno passes errmsg through, any parse exception reports one fixed message,
 * and a transport error reports another. GET calls here that send parameters put their map in the
 * fifth constructor argument, and POST calls use the sixth. loginUser also writes user fields into
 * SettingsStore and switches Analytics exception capture.
 */
package com.talritix.manager.model.impl;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.user.UserAuthCallbacks.UserAuthApi;
import com.talritix.manager.user.UserAuthCallbacks.UserAuthLoader;
import com.talritix.manager.user.UserConfigCallbacks.UserConfigApi;
import com.talritix.manager.user.UserConfigCallbacks.UserConfigLoader;
import com.talritix.manager.user.UserIndexCallbacks.UserListLoader;
import com.talritix.manager.user.UserLoginCallbacks.UserLoginLoader;
import com.talritix.manager.user.UserOptionCallbacks.UserOptionLoader;
import com.talritix.manager.user.UserRoleCallbacks.UserRoleLoader;
import com.talritix.manager.model.ProfileApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.user.MMPoint;
import com.talritix.manager.model.entity.user.MMRole;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.ApiRequest.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;
import assistant.common.util.Analytics;

import org.json.JSONArray;
import org.json.JSONObject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no fields; each result reaches the caller only through the callback passed to that method.
 */
public class FunctionModelImpl implements UserAuthLoader, UserListLoader, UserOptionLoader, UserRoleLoader, UserLoginLoader, UserConfigLoader, ProfileApi {
    @Override
    public void loadProfile(final ValueCallback2 callback) {
        // Sends no parameters. The reply's data holds company and point objects, and their entries
        // are inverted into maps from value to key.
        new ApiRequest(Request.Method.GET, "/User/getCooperation", new ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("errno") == 0) {
                        // optJSONObject returns null for a missing data object; the
                        // data.optJSONObject call below then throws, and the catch reports the
                        // parse-error message.
                        JSONObject data = jsonObject.optJSONObject("data");

                        Map<String, Object> mapCoop = new HashMap<>();

                        Map<String, Object> mapCompany = new HashMap<>();

                        JSONObject company = data.optJSONObject("company");
                        if (company != null) {
                            Iterator<String> it = company.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                // Inverts each entry, so {"12":"North"} becomes {"North":"12"} and
                                // callers can look up a key by its value; if two keys share a
                                // value, only one of them survives.
                                mapCompany.put(company.optString(key), key);
                            }
                        }
                        // The map is stored even when company is absent, so on success "company"
                        // always maps to a possibly empty map; the same holds for "point" below.
                        mapCoop.put("company", mapCompany);

                        Map<String, Object> mapPoint = new HashMap<>();

                        JSONObject point = data.optJSONObject("point");
                        if (point != null) {
                            Iterator<String> it = point.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                mapPoint.put(point.optString(key), key);
                            }
                        }
                        mapCoop.put("point", mapPoint);

                        // The callback receives a Map with exactly two keys, company and point.
                        callback.onValue(mapCoop);

                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("\u7f51\u7edc\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            }
        }, error -> callback.onMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"), null, null).reload();
    }

    @Override
    public void loadProfileList(final ListFlagCallback callback) {

        Map<String, String> paramsMap = new HashMap<>();
        // The listing type is fixed to 2.
        paramsMap.put("type", "2");

        new ApiRequest(Request.Method.GET, "/User/listPoints", new ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.optInt("errno") == 0) {

                        ArrayList<MMPoint> pointList = new ArrayList<>();

                        JSONArray arr = jsonObject.optJSONArray("data");

                        // A missing data array gives an empty list rather than an error.
                        if (arr != null) {
                            for (int i = 0; i < arr.length(); i++) {
                                // getJSONObject throws if any element is not an object, which
                                // drops the whole list and reports the parse-error message.
                                pointList.add(new MMPoint().fromJson(arr.getJSONObject(i)));
                            }
                        }
                        // Every success passes false as the flag.
                        callback.onItems(pointList, false);

                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("\u7f51\u7edc\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }

            }
        }, error -> callback.onMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"), paramsMap, null).reload();
    }

    @Override
    public void saveProfile(final ValueCallback2 callback) {

    }

    @Override
    public void loadUserConfig(String config, ResponseFailureCallback callbackWith) {
        // Sends config through UserConfigApi.saveIndexConfig on the Rx ApiClient, running the
        // request on IO and the callback on the main thread.
        ApiClient.getInstance().createService(UserConfigApi.class).saveIndexConfig(config)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callbackWith));
    }

    @Override
    public void loadProfileByName(String cfg, final TextCallback callback) {
        // Sends cfg with type fixed to home_cfg_plus using GET. Success carries no data, so the
        // callback only gets onComplete.
        Map<String, String> parmsMap = new HashMap<>();
        parmsMap.put("cfg", cfg);
        parmsMap.put("type", "home_cfg_plus");
        new ApiRequest(Request.Method.GET, "/User/uploadHomeCfgPro", new ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("\u7f51\u7edc\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            }
        }, error -> callback.onMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"), parmsMap, null).reload();
    }

    public void loginUser(String name, String pwd, final TextCallback callback) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userphone", name);
        paramsMap.put("password", pwd);


        new ApiRequest(Request.Method.POST, "/Login/login", new ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("errno") == 0) {
                        // The four saves run before onComplete. If data or meta is missing,
                        // getJSONObject throws, any saves already made stay, and the caller gets
                        // the parse-error message instead.
                        SettingsStore.save("settings", "is_superman", jsonObject.getJSONObject("data").optString("is_superman"));
                        SettingsStore.save("settings", "uname", jsonObject.getJSONObject("data").optString("uname"));
                        SettingsStore.save("settings", "uphone", jsonObject.getJSONObject("data").optString("uphone"));
                        // uid is read from meta, not from data.
                        SettingsStore.save("settings", "uid", jsonObject.getJSONObject("meta").optString("uid"));
                        // Exception capture is on when inner_user is "0" or the DEBUG config flag
                        // is true, and off otherwise. equals is checked first, so AppConfig is
                        // read only when inner_user is not "0".
                        if (jsonObject.optJSONObject("data").optString("inner_user").equals("0") || (Boolean) AppConfig.get("DEBUG")){
                            Analytics.setCatchExceptions(true);
                        } else {
                            Analytics.setCatchExceptions(false);
                        }
                        JSONArray array = jsonObject.optJSONObject("data").optJSONArray("permission_list");
                        String permission;
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                permission = array.optString(i);
                                if (permission.equals("SMSService")) {
                                    break;
                                }
                            }
                        }

                        callback.onComplete();

                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("\u7f51\u7edc\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            }
        }, null, paramsMap).reload();
    }

    @Override
    public void loadUserOption(String code, String token, String user, final ValueCallback2 callback) {

        // token is used twice: as the value of cmm_key and as a key of its own mapped to user. For
        // example, token "theme" and user "dark" give {prefix: code, cmm_key: theme, theme: dark},
        // and a token equal to "prefix" or "cmm_key" would overwrite that entry.
        Map<String, String> parmsMap = new HashMap<>();
        parmsMap.put("prefix", code);
        parmsMap.put("cmm_key", token);
        parmsMap.put(token, user);

        new ApiRequest(Request.Method.GET, "/User/getConfig", new ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("errno") == 0) {
                        // optJSONObject does not throw, so the callback gets the data object, or
                        // null if it is absent.
                        callback.onValue(jsonObject.optJSONObject("data"));
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("\u7f51\u7edc\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            }
        }, error -> callback.onMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"), parmsMap, null).reload();

    }

    @Override
    public void loadLogin(String code, String token, String cmmKey, String role, final TextCallback callback) {
        // Same key layout as loadUserOption plus cmm_value set to role, but sent by POST with the
        // map in the sixth argument.
        Map<String, String> parmsMap = new HashMap<>();
        parmsMap.put("prefix", code);
        parmsMap.put("cmm_key", token);
        parmsMap.put(token, cmmKey);
        parmsMap.put("cmm_value", role);


        new ApiRequest(Request.Method.POST, "/User/setKey", new ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("\u7f51\u7edc\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            }
        }, error -> callback.onMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"), null, parmsMap).reload();
    }

    @Override
    public void loadUserAuth(String start, String end, String user, String status, String page, ResponseFailureCallback callbackWith) {
        // All five filter values go to commitAuth unchanged, and the reply reaches callbackWith on
        // the main thread.
        ApiClient.getInstance().createService(UserAuthApi.class)
                .commitAuth(start, end, user, status, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callbackWith));
    }

    @Override
    public void loadUserList(ArrayList<String> role, final TextCallback callback) {
        // Joins the roles with commas: ["a","b"] builds "a,b,", and the trailing comma is cut to
        // give "a,b". A null or empty list yields an empty string, which is still sent as role.
        StringBuilder sb = new StringBuilder();
        String user = "";
        if (role != null && role.size() > 0) {
            for (int i = 0; i < role.size(); i++) {
                sb.append(role.get(i));
                sb.append(",");
            }
        }
        String result = sb.toString();
        // The length check keeps substring from receiving -1 when the builder is empty.
        if (result.length() > 0) {
            user = result.substring(0, result.length() - 1);
        } else {
            user = result;
        }

        Map<String, String> parmsMap = new HashMap<>();
        parmsMap.put("role", user);


        new ApiRequest(Request.Method.POST, "/User/changeRegisterRole", new ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("\u7f51\u7edc\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            }
        }, error -> callback.onMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"), null, parmsMap).reload();
    }

    @Override
    public void loadRoles(final ValueCallback2 callback) {

        // Empty map: this POST sends no parameters.
        HashMap<String, String> params = new HashMap<>();

        new ApiRequest(Request.Method.POST, "/User/getRegisterRoleList", new ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.optInt("errno") == 0) {
                        // A missing data array leaves jsonArray null, so length() throws and the
                        // catch turns that into the parse-error message.
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        ArrayList<MMRole> roles = new ArrayList<MMRole>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MMRole role = new MMRole();
                            // optJSONObject gives null for an element that is not an object, and
                            // that null is handed to fromJson as it is.
                            role.fromJson(jsonArray.optJSONObject(i));
                            roles.add(role);
                        }
                        // Callers receive an ArrayList of MMRole in the order the server sent
                        // them.
                        callback.onValue(roles);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("\u7f51\u7edc\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            }
        }, error -> callback.onMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"), null, params).reload();

    }
}
