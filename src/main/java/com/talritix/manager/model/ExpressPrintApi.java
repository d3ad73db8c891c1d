/*
 * Declares grid and summary loads plus matching saves for express printing. Each save has the same
 * signature as its load.
 */
package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;

@Deprecated
public interface ExpressPrintApi {

    public void loadGrid(String startDate, String endDate, int pageNum, int lastId, Context context, ListFlagCallback result);

    /**
     * isIncludeRemote is an int, so its allowed values are not limited by type.
     */
    public void loadSummary(String startDate, String endDate, String coprId, int isIncludeRemote, Context context, ValueCallback2 result);

    public void saveGrid(String startDate, String endDate, int pageNum, int lastId, Context context, ListFlagCallback result);

    public void saveSummary(String startDate, String endDate, String coprId, int isIncludeRemote, Context context, ValueCallback2 result);

}
