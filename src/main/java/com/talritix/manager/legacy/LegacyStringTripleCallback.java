package com.talritix.manager.legacy;

/**
 * 回调接口：三字符串 + 无参 + 单字符串
 */
@Deprecated
public interface LegacyStringTripleCallback {
    void onResult(String s1, String s2, String s3);
    /**
     * Both a no-argument and a message form of onError must be implemented.
     */
    void onError();
    void onError(String message);
}
