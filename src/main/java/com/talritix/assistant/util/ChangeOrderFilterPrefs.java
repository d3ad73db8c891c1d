package com.talritix.assistant.util;

import android.content.Context;
import android.content.SharedPreferences;

import assistant.common.util.AppConfig;

/**
 * 集团设置-改单-审核和操作历史 时间筛选条件
 */

public class ChangeOrderFilterPrefs {

    private static ChangeOrderFilterPrefs instance = null;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    private ChangeOrderFilterPrefs() {
        prefs = AppConfig.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static ChangeOrderFilterPrefs getInstance() {
        if (instance == null) {
            instance = new ChangeOrderFilterPrefs();
        }

        return instance;
    }

    public void setExamineStartTime(long time) {
        editor.putLong("changOrderExamineFilterStartTime", time).commit();
    }

    public long getExamineStartTime() {
        return prefs.getLong("changOrderExamineFilterStartTime", 0);
    }

    public void setExamineEndTime(long time) {
        editor.putLong("changOrderExamineFilterEndTime", time).commit();
    }

    public long getExamineEndTime() {
        return prefs.getLong("changOrderExamineFilterEndTime", 0);
    }

    public void setLogStartTime(long time) {
        editor.putLong("changOrderLogFilterStartTime", time).commit();
    }

    public long getLogStartTime() {
        return prefs.getLong("changOrderLogFilterStartTime", 0);
    }

    public void setLogEndTime(long time) {
        editor.putLong("changOrderLogFilterEndTime", time).commit();
    }

    public long getLogEndTime() {
        return prefs.getLong("changOrderLogFilterEndTime", 0);
    }

    public void clearFilters() {
        setExamineStartTime(0);
        setExamineEndTime(0);
        setLogStartTime(0);
        setLogEndTime(0);
    }
}
