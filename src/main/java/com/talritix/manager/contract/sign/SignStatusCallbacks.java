/*
 * Declares the request for a page of sign-status waybills. Every filter, including page index and
 * page size, is passed as a string, and the result goes to a ValueCallback2.
 */
package com.talritix.manager.contract.sign;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 签收状态列表：按签收状态、日期和收发货人等条件分页查询运单。
 */
public interface SignStatusCallbacks {

    interface Request {
        void loadSignOrders(String filter_date, String pager_index, String pagesize, String is_sort, String start_date, String end_date, String gid, String consignee_name, String consignee_phone, String consignor_name, String consignor_phone, String signed, String app_print_flag, String original_receipt_flag, String goods_name, String goods_sn, ValueCallback2 callback);
    }
}
