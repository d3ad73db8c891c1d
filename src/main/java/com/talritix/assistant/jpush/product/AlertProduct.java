/*
 * Push variant for CODE_ALERT, filled by Gson. It always asks for a notification and vibration, is
 * not persistent, and keeps the base defaults for the tap intent, sound and speech.
 */
package com.talritix.assistant.jpush.product;

import assistant.common.util.gson.GsonProvider;

public class AlertProduct extends PushProduct {

    @Override
    public PushProduct parse(String msg) {
        return GsonProvider.getGson().fromJson(msg, AlertProduct.class);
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
}
