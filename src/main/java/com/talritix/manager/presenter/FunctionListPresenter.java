/*
 * Declares one call, with no arguments, that loads the function entries.
 */
package com.talritix.manager.presenter;

/**
 * 全部功能页：加载功能入口列表。
 */
public interface FunctionListPresenter {

    void loadFunctions();
}
