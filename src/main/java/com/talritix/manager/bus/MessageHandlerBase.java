/*
 * Contract each BusinessEvent's handler implements to process its bus messages.
 */
package com.talritix.manager.bus;

import android.os.Message;

public abstract class MessageHandlerBase {
    public abstract void process(Message msg);
}
