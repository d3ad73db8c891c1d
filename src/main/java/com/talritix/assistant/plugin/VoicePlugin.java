/*
 * Under the name "voice", it hands page text to the shared TtsEngine and replies with an empty
 * result.
 */
package com.talritix.assistant.plugin;

import assistant.common.internet.webplugin.engine.JsInvoker;
import assistant.common.internet.webplugin.engine.PluginHost;
import assistant.common.internet.webplugin.engine.WebPlugin;
import assistant.common.util.TtsEngine;

import org.json.JSONObject;

/**
 * 网页语音播报：speak {"text":""}
 */
public class VoicePlugin extends WebPlugin {

    public VoicePlugin(PluginHost host) {
        super(host);
        setName("voice");
    }

    @Override
    public boolean execute(String action, String params, JsInvoker context) {
        if (!"speak".equals(action)) {
            return false;
        }
        // When params is not JSON the raw string is spoken as it is. Valid JSON without "text"
        // gives an empty string.
        String text = params;
        try {
            text = new JSONObject(params).optString("text");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TtsEngine.getInstance().speak(text);
        // The reply goes out as soon as speak returns.
        context.sendEmpty();
        return true;
    }
}
