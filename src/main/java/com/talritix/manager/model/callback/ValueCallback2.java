package com.talritix.manager.model.callback;

/**
 * 单值
 * 功能：携带单值结果与提示消息
 */
public interface ValueCallback2 {
    /**
     * 回调单值
     *
     * @param value 值参数
     */
    void onValue(Object value);

    /**
     * 回调信息
     *
     * @param msg 消息文本
     */
    void onMessage(String msg);
}
