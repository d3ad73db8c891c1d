/*
 * Reports whether the device has a connected active network, replying to the network action with
 * the string true or false.
 */
package com.talritix.assistant.jsbridge.plugin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import assistant.common.internet.webplugin.engine.JsInvoker;
import assistant.common.internet.webplugin.engine.PluginHost;
import assistant.common.internet.webplugin.engine.WebPlugin;

/**
 * 网页取网络状态：network 回传 "true"/"false"
 */
public class StatusPlugin extends WebPlugin {

    public StatusPlugin(PluginHost host) {
        super(host);
        setName("status");
    }

    @Override
    public boolean execute(String action, String params, JsInvoker context) {
        if (!"network".equals(action)) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) host.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and the null check
        // turns that into "false" rather than a crash; a network still connecting also reports
        // "false".
        context.sendSuccess(String.valueOf(info != null && info.isConnected()));
        return true;
    }
}
