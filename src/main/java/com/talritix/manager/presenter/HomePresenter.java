/*
 * Declares a single refresh call, without arguments, for the home screen.
 */
package com.talritix.manager.presenter;

/**
 * 首页：重新加载首页的功能入口。
 */
public interface HomePresenter {

    void refresh();
}
