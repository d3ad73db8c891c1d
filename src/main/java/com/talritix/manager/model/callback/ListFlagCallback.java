package com.talritix.manager.model.callback;

import java.util.ArrayList;

/**
 * 数组+标志
 * 功能：提供数组数据及状态标志（并携带消息提醒）
 */
public interface ListFlagCallback {
    /**
     * 条目列表+状态
     *
     * @param items 列表项数组
     * @param flag  状态标志
     */
    void onItems(ArrayList items, boolean flag);

    /**
     * 消息回调
     *
     * @param message 消息文本
     */
    void onMessage(String message);
}
