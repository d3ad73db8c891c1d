/*
 * Process-wide holder for one Context, stored by setContext and read back by getContext, which
 * returns null until something is set.
 */
package com.talritix.library.address;

import android.content.Context;

/**
 * 获取application的上下文
 */

public class ContextHolder {

    private Context appContext;

    private ContextHolder() {

    }

    /**
     * The nested class is initialized on the first getInstance call, so the single instance is
     * created lazily without explicit locking.
     */
    private static class InstanceHolder {
        private final static ContextHolder instance = new ContextHolder();
    }

    public static ContextHolder getInstance() {
        return InstanceHolder.instance;
    }

    public void setContext(Context context) {
        this.appContext = context;
    }

    public Context getContext() {
        return appContext;
    }
}
