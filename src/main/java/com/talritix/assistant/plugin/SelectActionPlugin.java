/*
 * Registered under the name "selectAction", it handles only the "show" action. It shows a list
 * dialog on the host activity and replies with the index of the tapped item.
 */
package com.talritix.assistant.plugin;

import android.app.AlertDialog;
import android.content.DialogInterface;

import assistant.common.internet.webplugin.engine.JsInvoker;
import assistant.common.internet.webplugin.engine.PluginHost;
import assistant.common.internet.webplugin.engine.WebPlugin;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网页弹出选项列表（show，参数 {"title":"", "items":["a","b"]}），回传所选的下标
 */
public class SelectActionPlugin extends WebPlugin {

    public SelectActionPlugin(PluginHost host) {
        super(host);
        setName("selectAction");
    }

    @Override
    public boolean execute(String action, String params, final JsInvoker context) {
        if (!"show".equals(action)) {
            return false;
        }
        // If params is not valid JSON the empty object is kept, so the dialog still shows, with an
        // empty title and no items.
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONArray array = json.optJSONArray("items");
        // A missing "items" array gives zero items rather than failing.
        String[] items = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < items.length; i++) {
            items[i] = array.optString(i);
        }
        new AlertDialog.Builder(host.getActivity())
                .setTitle(json.optString("title"))
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The zero-based index is sent as text, so tapping "b" in ["a","b"] sends
                        // "1". No cancel listener is set, so dismissing the dialog sends nothing.
                        context.sendSuccess(String.valueOf(which));
                    }
                })
                .show();
        return true;
    }
}
