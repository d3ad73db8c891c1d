/*
 * Loads the home overview with one GET to /Overview/home and builds an MMFunction from the reply's
 * data object. Before handing it to the caller, it copies several data fields into SettingsStore
 * under the settings group and passes home menu configs to HomeMenuManager. Success needs errno 0;
 * otherwise errmsg goes to onMessage, and parse failures or transport errors give fixed messages.
 */
package com.talritix.manager.model.impl;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.ContextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMFunction;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.home.menu.HomeMenuManager;

import org.json.JSONObject;

import assistant.common.storage.SettingsStore;

public class OverviewModelImpl implements ContextCallback {

    @Override
    public void queryWithContextOnly(Context context, final ValueCallback2 callback) {

        // No query or body values are sent; both map arguments are null.
        new ApiRequest(Request.Method.GET, "/Overview/home", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String data) {

                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getInt("errno") == 0) {

                        JSONObject dataJson = json.optJSONObject("data");
                        MMFunction item = new MMFunction();
                        item.fromJson(dataJson);

                        // userStatus is saved on every success, as an empty string when absent; if
                        // data itself is missing, this line at the latest throws and the catch
                        // reports the data-error message.
                        SettingsStore.save("settings", "use_status", json.optJSONObject("data").optString("userStatus"));
                        if (dataJson.has("home_cfg_pro")) {
                            HomeMenuManager.getInstance().saveHomeCfgPro(dataJson.optString("home_cfg_pro"));
                        }
                        if (dataJson.has("home_cfg_plus")) {
                            HomeMenuManager.getInstance().saveHomeCfgPro(dataJson.optString("home_cfg_plus"));
                        }

                        // Each optional key is written only when present, so this call does not
                        // touch the stored value when the reply omits it.
                        if (dataJson.has("permission")) {
                            SettingsStore.save("settings", "permission",
                                    dataJson.optString("permission"));
                        }


                        if (dataJson.has("auth_type")) {
                            SettingsStore.save("settings", "auth_type",
                                    dataJson.optString("auth_type"));
                        }
                        if (dataJson.has("auth_info")) {
                            SettingsStore.save("settings", "auth_Info",
                                    dataJson.optString("auth_info"));
                        }
                        // Called after all saves, so code reacting to the value already sees the
                        // stored settings.
                        callback.onValue(item);

                    } else {
                        String errorMessage = json.optString("errmsg");
                        callback.onMessage(errorMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

}
