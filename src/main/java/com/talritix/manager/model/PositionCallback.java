/*
 * Marked deprecated; a single paged request by page number and page size.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;

@Deprecated
public interface PositionCallback {
    void pageByPosition(int pageNo, int pageSize, ListFlagCallback callback);
}
