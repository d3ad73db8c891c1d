/*
 * A Task whose deliver reposts the result to the main thread, so subclasses implement only load
 * and onResult and receive results on the UI looper wherever load ran.
 */
package com.talritix.manager.bus;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadTask<ARG, MODEL> extends Task<ARG, MODEL> {
    final Handler mainHandler;

    public MainThreadTask(ARG arg) {
        super(arg);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void deliver(final ARG arg, final MODEL model) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    onResult(arg, model);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public abstract void onResult(ARG arg, MODEL model);
}
