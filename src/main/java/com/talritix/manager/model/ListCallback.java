package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;

import java.util.ArrayList;

/**
 * Deprecated; paging by position, or a lookup by a list of names.
 */
@Deprecated
public interface ListCallback {
    void pageListByPosition(int page, int limit, ListFlagCallback callback);
    void pageListByNames(ArrayList<String> items, ListFlagCallback callback);
}
