/*
 * Every method answers through a ValueCallback2 instead of returning a value; queryAllIndexed
 * alone takes no role, and queryByKeyFlag adds a fromPage flag.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Deprecated; lookups keyed by an int role.
 */
@Deprecated
public interface IndexedCallback {

    void queryByIndex(int role, ValueCallback2 callback);

    void queryByIndexAndKey(int role, String key, ValueCallback2 callback);

    void queryAllIndexed(ValueCallback2 callback);

    void queryByKeyFlag(String key, int role, boolean fromPage, ValueCallback2 callback);

    void cancelByIndex(int role, ValueCallback2 callback);
}
