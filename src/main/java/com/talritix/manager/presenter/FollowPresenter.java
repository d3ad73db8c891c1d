/*
 * Declares one call that takes owner, receipt phone and notify date strings.
 */
package com.talritix.manager.presenter;

/**
 * 关注或取消关注一个人员。
 */
public interface FollowPresenter {

    void follow(String owner, String receipt_tel, String notify_date);
}
