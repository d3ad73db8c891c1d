package com.talritix.manager.model;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Deprecated; lookups keyed by an int index.
 */
@Deprecated
public interface IndexedCallback {

    void queryByIndex(int index, ValueCallback2 callback);

    void queryByIndexAndKey(int index, String key, ValueCallback2 callback);

    void queryAllIndexed(ValueCallback2 callback);

    void queryByKeyFlag(String name, int pageNo, boolean value, ValueCallback2 callback);

    void cancelByIndex(int index, ValueCallback2 callback);
}
