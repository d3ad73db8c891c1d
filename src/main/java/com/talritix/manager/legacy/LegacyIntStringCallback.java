/*
 * Deprecated; loadPage receives a page number, a type and a search filter, in that order.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：整型+字符串+字符串
 */
@Deprecated
public interface LegacyIntStringCallback {
    void loadPage(int pageNum, String type, String searchFilter);
}
