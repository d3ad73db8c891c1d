package com.talritix.manager.presenter;

/**
 * 按手机号、类型和页码分页加载消息。
 */
public interface MessageListPresenter {

    void loadMessages(String car_no, String driver_phone, String driver_name, String carno_status);
}
