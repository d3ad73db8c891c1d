/*
 * Uploads stored crash text when a broadcast arrives while the app is in the foreground. The text
 * is read from SettingsStore, encrypted after a seconds-timestamp prefix is added, and posted to
 * /Login/appSendMail. It is cleared only when the server replies with errno 0, so a failed upload
 * leaves it stored for the next broadcast.
 */
package com.talritix.manager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import assistant.common.storage.SettingsStore;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.AppApplication;
import com.talritix.manager.network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UploadErrorInfo extends BroadcastReceiver {
    @Override
    public void onReceive ( Context context, Intent intent ) {

        // When the app is in the background the broadcast is ignored and the crash text stays
        // stored.
        if (AppApplication.getInstance().isAppOnForeground()) {

            String content = SettingsStore.getString("settings", "app_crash_info", "", new int[0]);
            if (TextUtils.isEmpty(content)) {
                return;
            }

            Map<String, String> params = new HashMap<>();

            // The plaintext is whole seconds since the epoch, an underscore, then the crash text,
            // for example "<seconds>_trace"; only the encrypted form is sent.
            params.put("content",
                    CryptoUtil.encrypt(System.currentTimeMillis() / 1000 + "_" + content));

            new ApiRequest(Request.Method.POST, "/Login/appSendMail", new ApiRequest.ResponseCallback() {
                @Override
                public void onResult(String res){
                    Log.i("TAG",res);
                    try {
                        JSONObject result = new JSONObject(res);
                        if (result.getInt("errno") == 0) {
                            // This is the only place the stored text is cleared; any other errno,
                            // or a reply that is not JSON, keeps it.
                            SettingsStore.putString("settings", "app_crash_info", "", new int[0]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new ApiRequest.ErrorCallback() {
                @Override
                public void onError(VolleyError res) {

                }
            }, null,params).reload();
        }
    }

}
