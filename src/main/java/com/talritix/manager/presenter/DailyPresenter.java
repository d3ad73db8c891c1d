/*
 * Declares one call that loads daily report data for a given date string.
 */
package com.talritix.manager.presenter;

/**
 * 按日期加载日报信息。
 */
public interface DailyPresenter {

    void loadDailyInfo(String date);
}
