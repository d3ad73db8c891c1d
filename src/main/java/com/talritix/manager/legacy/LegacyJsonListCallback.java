/*
 * Deprecated callback handing over an org.json JSONObject and a string list together.
 */
package com.talritix.manager.legacy;

import java.util.List;

import org.json.JSONObject;

/**
 * 回调接口：JSONObject + 列表
 */
@Deprecated
public interface LegacyJsonListCallback {
    void onResult(JSONObject jsonObject, List<String> list);
}
