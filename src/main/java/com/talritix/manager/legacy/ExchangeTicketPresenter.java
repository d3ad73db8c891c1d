/*
 * Declares two loads over the same seven filters. filterOrders also takes take_cash, take_fee and
 * pickup_no.
 */
package com.talritix.manager.legacy;

/**
 * 代收款兑换：按发货人、签收/回单状态、日期等条件筛选运单。
 */
public interface ExchangeTicketPresenter {

    void loadDetails(String type, String pickup_way, String value1, String value2, String take_phone, String take_name, String deliver_staff);

    void filterOrders(String type, String pickup_way, String value1, String value2, String take_phone, String take_name, String deliver_staff, String take_cash, String take_fee, String pickup_no);
}
