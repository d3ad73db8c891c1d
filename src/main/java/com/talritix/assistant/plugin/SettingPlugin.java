/*
 * Lets page script read and write string settings kept in SettingsStore under one fixed group,
 * using "get" and "set" actions on a JSON parameter.
 */
package com.talritix.assistant.plugin;

import assistant.common.internet.webplugin.engine.JsInvoker;
import assistant.common.internet.webplugin.engine.PluginHost;
import assistant.common.internet.webplugin.engine.WebPlugin;
import assistant.common.storage.SettingsStore;

import org.json.JSONObject;

/**
 * 网页读写本地设置：get {"key":""} 回传保存的值，set {"key":"", "value":""}
 */
public class SettingPlugin extends WebPlugin {

    private static final String GROUP = "web_setting";

    public SettingPlugin(PluginHost host) {
        super(host);
        setName("setting");
    }

    @Override
    public boolean execute(String action, String params, JsInvoker context) {
        // Unreadable params leave an empty object, so optString returns "" and both actions then
        // use the empty key.
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("get".equals(action)) {
            // A key that was never set comes back as "".
            context.sendSuccess(SettingsStore.getString(GROUP, json.optString("key"), ""));
            return true;
        } else if ("set".equals(action)) {
            SettingsStore.putString(GROUP, json.optString("key"), json.optString("value"));
            // "set" replies with no payload once the value is stored. Any other action returns
            // false without replying.
            context.sendEmpty();
            return true;
        }
        return false;
    }
}
