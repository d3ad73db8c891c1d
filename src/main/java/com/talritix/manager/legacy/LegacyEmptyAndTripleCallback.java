/*
 * Deprecated; implementers must supply both the empty onResult and the three-string onResult.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：空回调/三字符串
 */
@Deprecated
public interface LegacyEmptyAndTripleCallback {
    void onResult();
    void onResult(String totalFee, String payMode, String useType);
}
