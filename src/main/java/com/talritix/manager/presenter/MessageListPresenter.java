/*
 * Declares one paged load call; page and count are passed as strings.
 */
package com.talritix.manager.presenter;

/**
 * 按手机号、类型和页码分页加载消息。
 */
public interface MessageListPresenter {

    void loadMessages(String telephone, String page, String count, String type);
}
