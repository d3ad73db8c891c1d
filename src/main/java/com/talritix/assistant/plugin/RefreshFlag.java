/*
 * An immutable event value, set once in the constructor and read back by getRefreshable.
 */
package com.talritix.assistant.plugin;

/**
 * RxBus 事件：网页要求打开或关闭下拉刷新
 */
public class RefreshFlag {

    private final boolean refreshable;

    public RefreshFlag(boolean refreshable) {
        this.refreshable = refreshable;
    }

    public boolean getRefreshable() {
        return refreshable;
    }
}
