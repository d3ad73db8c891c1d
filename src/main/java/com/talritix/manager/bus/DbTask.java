/*
 * Queues a Task as a DB event with post, then, on the business-event thread, runs its load and
 * passes the argument and result to deliver.
 */
package com.talritix.manager.bus;

import android.os.Message;

import com.activeandroid.ActiveAndroid;

public class DbTask extends MessageHandlerBase {
    public static void post(Task task) {
        Message msg = BusinessEventBus.obtainMessage(BusinessEvent.DB);
        msg.obj = task;
        msg.sendToTarget();
    }

    @Override
    public void process(Message msg) {
        Task task = (Task) msg.obj;
        Object result = null;
        Object arg = task.getArg();
        if(task.isTransactional()) {
            ActiveAndroid.beginTransaction();
            try {
                result = task.load(arg);
                // Reached only if load returns; otherwise endTransaction rolls back and the
                // exception skips deliver.
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
        } else {
            result = task.load(arg);
        }
        task.deliver(arg, result);
    }
}
