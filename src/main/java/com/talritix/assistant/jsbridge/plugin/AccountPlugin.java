/*
 * Answers the page's userInfo action with a JSON object holding the current uid and a login flag,
 * both read from ErrorHandler at call time and sent back through the invoker's success reply; any
 * other action returns false.
 */
package com.talritix.assistant.jsbridge.plugin;

import assistant.common.internet.webplugin.engine.JsInvoker;
import assistant.common.internet.webplugin.engine.PluginHost;
import assistant.common.internet.webplugin.engine.WebPlugin;

import com.talritix.assistant.util.ErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页取当前账号：userInfo 回传 {"uid":"", "login":true}
 */
public class AccountPlugin extends WebPlugin {

    public AccountPlugin(PluginHost host) {
        super(host);
        setName("account");
    }

    @Override
    public boolean execute(String action, String params, JsInvoker context) {
        if (!"userInfo".equals(action)) {
            return false;
        }
        JSONObject json = new JSONObject();
        // A JSONException here is rethrown unchecked, so the page gets no reply at all.
        try {
            json.put("uid", ErrorHandler.getUid());
            json.put("login", ErrorHandler.isLoggedIn());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        context.sendSuccess(json.toString());
        return true;
    }
}
