/*
 * Declares one fetch taking search text, em_tel and a page number, all as strings; deprecated.
 */
package com.talritix.manager.legacy;

/**
 * 按姓名、电话、职位查询。
 */
@Deprecated
public interface LegacyTrackCallback {
    void fetchDetail(String searchText, String em_tel, String pageNum);
}
