/*
 * Push variant for CODE_MESSAGE. It notifies and vibrates, is not persistent, and speaks its own
 * message text when tts is "1".
 */
package com.talritix.assistant.jpush.product;

import assistant.common.util.gson.GsonProvider;

public class PlainMessageProduct extends PushProduct {

    @Override
    public PushProduct parse(String msg) {
        return GsonProvider.getGson().fromJson(msg, PlainMessageProduct.class);
    }

    @Override
    public boolean shouldNotify() {
        return true;
    }

    @Override
    public boolean shouldVibrate() {
        return true;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public String getSpeechText() {
        // This reads the field directly, so a message missing from the JSON gives null speech
        // text.
        return message;
    }
}
