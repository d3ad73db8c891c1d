package com.talritix.manager.model.callback;

import java.util.ArrayList;

/**
 * 列表
 * 功能：提供列表数据（及其他参数）回调
 */
public interface ListCallback {
    /**
     * 列表回调
     *
     * @param items      列表项数组
     * @param arg1       辅助参数1
     * @param arg2       辅助参数2
     * @param itemsValid 状态标志
     */
    void onList(ArrayList items, Object arg1, Object arg2, boolean itemsValid);

    /**
     * 文本回调
     *
     * @param msg 文本消息
     */
    void onText(String msg);
}
