package com.talritix.manager.model.callback;

/**
 * 对象
 * 功能：提供携带单对象的结果回调与错误回调
 */
@Deprecated
public interface ObjectCallback {
    /**
     * 单对象回调
     *
     * @param data 对象参数
     */
    void onResult(Object data);

    /**
     * 方法完成回调
     */
    void onDone();

    /**
     * 方法错误回调
     *
     * @param msg 错误提示
     */
    void onError(String msg);
}
