package com.talritix.manager.model.callback;

/**
 * 通知与完成
 * 功能：提供消息提示与完成状态回调
 */
public interface TextCallback {
    /**
     * 消息回调
     *
     * @param msg 提示消息
     */
    void onMessage(String msg);

    /**
     * 完成回调
     */
    void onComplete();
}
