/*
 * One app-wide holder of the activity last passed to register, kept through a weak reference so
 * that the activity can still be garbage collected.
 */
package com.talritix.library.util.focus;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 记录最近一次窗口焦点变化的页面，即当前在前台的页面
 */
public class FocusManager {

    private static final FocusManager INSTANCE = new FocusManager();

    private WeakReference<Activity> focusedActivity = new WeakReference<>(null);

    public static FocusManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        focusedActivity = new WeakReference<>(activity);
    }

    public Activity getFocusedActivity() {
        // Returns null before any register call, or after the activity has been collected.
        return focusedActivity.get();
    }
}
