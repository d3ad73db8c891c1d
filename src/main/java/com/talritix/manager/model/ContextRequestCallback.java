package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.ListFlagCallback;

/**
 * Deprecated; paged lookup by city and batch number that also needs a Context.
 */
@Deprecated
public interface ContextRequestCallback {
    void requestPagedWithContext(String city, String batchNum, int pageNo, int pageSize, Context context, ListFlagCallback callback);
}
