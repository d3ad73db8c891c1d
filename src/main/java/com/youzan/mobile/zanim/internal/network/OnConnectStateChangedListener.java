/*
 * Receives true when the connection is established and false when it is lost.
 */
package com.youzan.mobile.zanim.internal.network;

/**
 * 长连接建立或断开时回调
 */
public interface OnConnectStateChangedListener {
    void onConnectStateChanged(boolean connected);
}
