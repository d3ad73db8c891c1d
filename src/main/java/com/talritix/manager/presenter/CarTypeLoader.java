/*
 * Declares a single call, with no arguments, that starts loading car types.
 */
package com.talritix.manager.presenter;

/**
 * 加载车型列表。
 */
public interface CarTypeLoader {

    void loadCarTypes();
}
