/*
 * Marked deprecated; requests a page either by page and count or by a list of goods names.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;

import java.util.ArrayList;

@Deprecated
public interface ListCallback {
    void pageListByPosition(int page, int pageCount, ListFlagCallback callback);
    void pageListByNames(ArrayList<String> goods_names, ListFlagCallback callback);
}
