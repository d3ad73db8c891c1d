package com.talritix.assistant.util;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 离线点单订单状态
 * 1   待上传
 * 2   上传成功
 * 3   上传失败
 * 4   已经取消
 */
@StringDef({OfflineOrderStatus.PENDING, OfflineOrderStatus.UPLOADED, OfflineOrderStatus.FAILED, OfflineOrderStatus.CANCELLED})
@Retention(RetentionPolicy.SOURCE)
public @interface OfflineOrderStatus {
    String PENDING = "1";
    String UPLOADED = "2";
    String FAILED = "3";
    String CANCELLED = "4";
}
