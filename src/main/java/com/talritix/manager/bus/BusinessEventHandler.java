/*
 * Routes each bus message to the handler of the BusinessEvent whose ordinal equals msg.what,
 * printing and swallowing any throw so the looper thread keeps running.
 */
package com.talritix.manager.bus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class BusinessEventHandler extends Handler {
    public BusinessEventHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Skips Message callbacks and Handler.Callback, so every message goes straight to
        // handleMessage.
        handleMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what <= BusinessEvent.values().length - 1) {
            try {
                BusinessEvent.values()[msg.what].handler.process(msg);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
