package com.talritix.manager.legacy;

/**
 * 按姓名、电话、职位查询。
 */
@Deprecated
public interface LegacyTrackCallback {
    void fetchDetail(String em_name, String em_tel, String em_position);
}
