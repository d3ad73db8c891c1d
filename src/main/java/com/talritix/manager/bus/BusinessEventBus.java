/*
 * Enum singleton owning the background HandlerThread named business_events; obtainMessage hands
 * out messages tagged with an event's ordinal and targeted at that thread's handler.
 */
package com.talritix.manager.bus;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public enum BusinessEventBus {
    INSTANCE;

    private static final String THREAD_NAME = "business_events";

    public HandlerThread thread;
    public Handler handler;

    BusinessEventBus() {
        startThread();
    }

    public static Message obtainMessage(BusinessEvent event) {
        // Restarts the thread and replaces the handler if the thread has quit, so new messages go
        // to a live looper.
        if(INSTANCE.thread == null || !INSTANCE.thread.isAlive()) {
            INSTANCE.startThread();
        }
        Message msg = INSTANCE.handler.obtainMessage(event.ordinal());
        msg.setTarget(INSTANCE.handler);
        return msg;
    }

    private void startThread() {
        thread = new HandlerThread(THREAD_NAME);
        thread.start();
        handler = new BusinessEventHandler(thread.getLooper());
    }
}
