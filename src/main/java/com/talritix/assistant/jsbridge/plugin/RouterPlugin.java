/*
 * Handles page navigation: open starts AssBrowserActivity with a URL taken from the params, and
 * back finishes the current activity; both then reply with an empty success.
 */
package com.talritix.assistant.jsbridge.plugin;

import assistant.common.internet.webplugin.engine.JsInvoker;
import assistant.common.internet.webplugin.engine.PluginHost;
import assistant.common.internet.webplugin.engine.WebPlugin;

import com.talritix.assistant.view.activity.AssBrowserActivity;

import org.json.JSONObject;

/**
 * 网页跳转：open {"url"} 在新的网页窗口打开，back 关闭当前页
 */
public class RouterPlugin extends WebPlugin {

    public RouterPlugin(PluginHost host) {
        super(host);
        setName("router");
    }

    @Override
    public boolean execute(String action, String params, JsInvoker context) {
        if ("open".equals(action)) {
            // The raw params string is the fallback: if it is not JSON it is opened as is, while a
            // JSON object without url yields an empty string.
            String url = params;
            try {
                url = new JSONObject(params).optString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
            AssBrowserActivity.startWithUrl(host.getActivity(), url);
        } else if ("back".equals(action)) {
            host.getActivity().finish();
        } else {
            return false;
        }
        context.sendEmpty();
        return true;
    }
}
