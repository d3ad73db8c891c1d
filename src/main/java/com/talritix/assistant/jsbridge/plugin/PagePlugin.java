/*
 * Lets the page act on its host screen: close it, change its title, or post a RefreshFlag carrying
 * the enable value on the default RxBus. Each handled action replies with an empty success, and
 * other actions return false.
 */
package com.talritix.assistant.jsbridge.plugin;

import assistant.common.internet.webplugin.engine.JsInvoker;
import assistant.common.internet.webplugin.engine.PluginHost;
import assistant.common.internet.webplugin.engine.WebPlugin;

import com.talritix.assistant.plugin.RefreshFlag;
import com.talritix.library.app.BaseActivity;
import com.talritix.rxbus.RxBus;

import org.json.JSONObject;

/**
 * 网页控制所在页面：close 关闭、setTitle {"title"}、setRefresh {"enable"} 开关下拉刷新
 */
public class PagePlugin extends WebPlugin {

    public PagePlugin(PluginHost host) {
        super(host);
        setName("page");
    }

    @Override
    public boolean execute(String action, String params, JsInvoker context) {
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("close".equals(action)) {
            host.getActivity().finish();
        } else if ("setTitle".equals(action)) {
            ((BaseActivity) host.getActivity()).resetTitle(json.optString("title"));
        } else if ("setRefresh".equals(action)) {
            // optBoolean gives false when enable is missing or params failed to parse, so
            // setRefresh with no enable posts a false flag.
            RxBus.getDefault().post(new RefreshFlag(json.optBoolean("enable")));
        } else {
            return false;
        }
        context.sendEmpty();
        return true;
    }
}
