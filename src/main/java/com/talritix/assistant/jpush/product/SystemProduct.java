/*
 * Push variant for CODE_SYSTEM. It always notifies and vibrates, is not persistent, and keeps
 * every base default, so it has empty speech text and no sound choice of its own.
 */
package com.talritix.assistant.jpush.product;

import assistant.common.util.gson.GsonProvider;

public class SystemProduct extends PushProduct {

    @Override
    public PushProduct parse(String msg) {
        return GsonProvider.getGson().fromJson(msg, SystemProduct.class);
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
