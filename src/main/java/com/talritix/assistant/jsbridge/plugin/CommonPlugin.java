/*
 * Serves three page actions that act on the device: showing a short toast, copying text to the
 * clipboard, and opening the dialer. Parameters arrive as a JSON string, and each handled action
 * replies with an empty success.
 */
package com.talritix.assistant.jsbridge.plugin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import assistant.common.internet.webplugin.engine.JsInvoker;
import assistant.common.internet.webplugin.engine.PluginHost;
import assistant.common.internet.webplugin.engine.WebPlugin;

import org.json.JSONObject;

/**
 * 网页通用能力：toast {"msg"}、copy {"text"} 复制到剪贴板、call {"phone"} 拨号
 */
public class CommonPlugin extends WebPlugin {

    public CommonPlugin(PluginHost host) {
        super(host);
        setName("common");
    }

    @Override
    public boolean execute(String action, String params, JsInvoker context) {
        // If params is not valid JSON the empty object is kept, so every optString below yields an
        // empty string, for example a toast with no text or an empty clipboard entry.
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("toast".equals(action)) {
            Toast.makeText(host.getActivity(), json.optString("msg"), Toast.LENGTH_SHORT).show();
        } else if ("copy".equals(action)) {
            ClipboardManager clipboard = (ClipboardManager) host.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", json.optString("text")));
        } else if ("call".equals(action)) {
            // ACTION_DIAL only fills the dialer with the number; the user still places the call.
            host.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + json.optString("phone"))));
        } else {
            return false;
        }
        context.sendEmpty();
        return true;
    }
}
