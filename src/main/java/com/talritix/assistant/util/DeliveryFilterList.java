/*
 * Keeps one list and returns the items whose toString contains the query, matched
 * case-sensitively.
 */
package com.talritix.assistant.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地列表的搜索：按条目的 toString() 包含关键字过滤，data 始终是完整列表
 */
public class DeliveryFilterList<T> {

    public List<T> data;

    public DeliveryFilterList(List<T> data) {
        // A null list becomes an empty one, so the loop in filter needs no null check.
        this.data = data != null ? data : new ArrayList<T>();
    }

    public List<T> getAll() {
        return data;
    }

    public List<T> filter(String query) {
        if (TextUtils.isEmpty(query)) {
            // With an empty query the same list object is returned, not a copy, so changing the
            // result changes data.
            return data;
        }
        List<T> result = new ArrayList<>();
        for (T item : data) {
            if (item != null && String.valueOf(item).contains(query)) {
                result.add(item);
            }
        }
        return result;
    }
}
