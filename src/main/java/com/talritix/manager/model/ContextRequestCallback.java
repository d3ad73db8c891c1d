package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.ListFlagCallback;

/**
 * Deprecated; paged lookup by start and end time that also needs a Context.
 */
@Deprecated
public interface ContextRequestCallback {
    void requestPagedWithContext(String startTime, String endTime, int pageNum, int lastId, Context context, ListFlagCallback callback);
}
