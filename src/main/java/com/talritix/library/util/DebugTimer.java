/*
 * Logs elapsed time and heap usage between checkpoints through one shared instance, which a holder
 * class creates lazily. start sets the baseline, and each mark or log prints the time and
 * used-memory change since the previous start or mark, then makes the current reading the new
 * baseline.
 */
package com.talritix.library.util;

import android.util.Log;

/**
 * used by debugger
 */

public class DebugTimer {
    /**
     * Stays -1 until start runs, so a mark before start reports the time since the epoch plus one
     * ms.
     */
    long startTime = -1;
    long lastUsedMemory = -1;

    private DebugTimer() {
    }

    public static DebugTimer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void start(String tag) {
        startTime = System.currentTimeMillis();
        lastUsedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        Log.d(tag, "debug start @" + startTime + "cur used mem : " + lastUsedMemory);
    }

    public void mark(String tag, String location) {
        long curTime = System.currentTimeMillis();
        long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        Log.d(tag, location + "\ndebug point @" + curTime + " cur used mem : " + usedMemory + " increase time : " + (curTime - startTime) + " increase mem : " + (usedMemory - lastUsedMemory));
        startTime = curTime;
        lastUsedMemory = usedMemory;
    }

    public void log(String tag) {
        mark(tag, "");
    }

    private static class InstanceHolder {
        private static final DebugTimer INSTANCE = new DebugTimer();
    }
}
