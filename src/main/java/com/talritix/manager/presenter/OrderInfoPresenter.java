/*
 * Declares one call that fetches editable order data by order number.
 */
package com.talritix.manager.presenter;

/**
 * 按运单号取出可编辑的运单信息。
 */
public interface OrderInfoPresenter {

    void fetchOrderInfoForEdit(String order_num);
}
