/*
 * Deprecated one-method callback receiving a map from string keys to string values.
 */
package com.talritix.manager.legacy;

import java.util.Map;

/**
 * 回调接口：字符→字符 Map
 */
@Deprecated
public interface LegacyMapCallback {
    void onResult(Map<String, String> map);
}
