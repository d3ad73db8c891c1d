package com.talritix.manager.model.callback;

/**
 * 成对结果
 * 功能：提供携带成对结果的回调与错误回调
 */
@Deprecated
public interface PairCallback {
    /**
     * 成对结果回调
     *
     * @param obj1 对象一
     * @param obj2 对象二
     */
    void onPair(Object obj1, Object obj2);

    /**
     * 错误回调
     *
     * @param msg 错误提示
     */
    void onFail(String msg);
}
