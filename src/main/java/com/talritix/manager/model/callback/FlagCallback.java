package com.talritix.manager.model.callback;

/**
 * 状态
 * 功能：提供携带对象与状态标志的回调
 */
public interface FlagCallback {
    /**
     * 状态回调
     *
     * @param flag 结果对象
     * @param msg  状态标志
     */
    void onFlag(Object flag, boolean msg);

    /**
     * 消息提示
     *
     * @param tips 提醒消息
     */
    void onNotice(String tips);
}
