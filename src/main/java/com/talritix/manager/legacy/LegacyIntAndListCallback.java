/*
 * Deprecated; the onResult overloads differ by arity: two ints, or one ArrayList of strings.
 */
package com.talritix.manager.legacy;

import java.util.ArrayList;

/**
 * 回调接口：双整型/列表
 */
@Deprecated
public interface LegacyIntAndListCallback {
    void onResult(int i1, int i2);
    void onResult(ArrayList<String> list);
}
