/*
 * Groups the listener that a refresh panel calls when it starts a refresh.
 */
package com.talritix.library.app.refresh;

/**
 * 刷新面板的回调
 */
public interface RefreshCallbacks {

    /**
     * 面板发起刷新（下拉、点重试或延时刷新）时回调，处理完须调用 finishRefresh
     */
    interface OnRefreshListener {
        void onRefresh();
    }
}
