/*
 * Declares one call that checks, by order number, whether signing is allowed.
 */
package com.talritix.manager.presenter;

/**
 * 按运单号查询能否签收。
 */
public interface OrderSignPresenter {

    void checkCanSign(String order_num);
}
