/*
 * Declares a single detail load keyed by the car_no string; marked deprecated.
 */
package com.talritix.manager.legacy;

/**
 * 发车详情：按车牌号加载。
 */
@Deprecated
public interface LegacyDepartDetailCallback {
    void loadDetail(String car_no);
}
