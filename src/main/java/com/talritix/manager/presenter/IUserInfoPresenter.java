/*
 * Declares one call, with no arguments, that loads the user's information.
 */
package com.talritix.manager.presenter;

/**
 * 加载当前登录用户的信息。
 */
public interface IUserInfoPresenter {

    void loadUserInfo();
}
