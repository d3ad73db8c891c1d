/*
 * Declares two calls. The query passes page and count as ints and the other filters as strings.
 */
package com.talritix.manager.presenter;

/**
 * 充值记录：加载充值明细，或按类型、状态、关键字和日期分页查询。
 */
public interface RechargeActions {

    void loadRecharge();

    void submitRecharge(String type, String status, String keyword, String startDate, String endDate, int page, int count);
}
