/*
 * Declares the view side of the advanced sign search: loaded data arrives as an untyped Object,
 * and errors as a message string.
 */
package com.talritix.manager.contract.sign;

/**
 * 签收列表的高级查询：查询结果（订单分页与打印配置）和错误交给列表界面。
 */
public interface SignAdvancedCallbacks {

    interface SignAdvancedView {
        void onDataLoaded(Object object);

        void showError(String error);
    }
}
