/*
 * Singleton that forwards warning messages to Android Log.w; the private constructor makes
 * INSTANCE the only object.
 */
package com.youzan.mobile.growinganalytics;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

public final class GrowingLogger {
    public static final GrowingLogger INSTANCE = new GrowingLogger();

    private GrowingLogger() {
    }

    public final void w(@NotNull String tag, @NotNull String msg) {
        Log.w(tag, msg);
    }
}
