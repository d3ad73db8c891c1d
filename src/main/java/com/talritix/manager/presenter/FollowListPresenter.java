/*
 * Declares one call that loads followable people matching a query string.
 */
package com.talritix.manager.presenter;

/**
 * 按关键字加载可关注的人员列表。
 */
public interface FollowListPresenter {

    void loadFollowList(String query);
}
