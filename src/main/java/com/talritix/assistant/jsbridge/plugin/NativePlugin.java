/*
 * Answers the page's appInfo action with this app's package name, version name and version code,
 * read from the PackageManager and sent back as a JSON string.
 */
package com.talritix.assistant.jsbridge.plugin;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import assistant.common.internet.webplugin.engine.JsInvoker;
import assistant.common.internet.webplugin.engine.PluginHost;
import assistant.common.internet.webplugin.engine.WebPlugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页取客户端信息：appInfo 回传 {"package":"", "version":"", "versionCode":0}
 */
public class NativePlugin extends WebPlugin {

    public NativePlugin(PluginHost host) {
        super(host);
        setName("native");
    }

    @Override
    public boolean execute(String action, String params, JsInvoker context) {
        if (!"appInfo".equals(action)) {
            // Other actions get no reply.
            return false;
        }
        Activity activity = host.getActivity();
        JSONObject json = new JSONObject();
        try {
            // Flag 0 asks for no extra package data, which is enough for the version fields;
            // either checked exception is rethrown unchecked, so the page then gets no reply.
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            json.put("package", activity.getPackageName());
            json.put("version", info.versionName);
            json.put("versionCode", info.versionCode);
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        context.sendSuccess(json.toString());
        return true;
    }
}
