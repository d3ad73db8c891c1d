/*
 * Sets up process-wide services when the app starts and keeps a list of live activities. onCreate
 * stores the singleton and initialises AppConfig, ContextHolder, TtsEngine, CrashReporter and
 * MPrinter in that order. It then starts two resume alarms and registers lifecycle callbacks that
 * add each created activity to the list and remove each destroyed one. Login values and the
 * first-open flag are read from the "settings" store on every call, and shutdown finishes each
 * activity still in the list.
 */
package com.talritix.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;
import assistant.common.util.TtsEngine;

import com.activeandroid.ActiveAndroid;
import com.talritix.library.address.ContextHolder;
import com.talritix.manager.config.PrefKeys;
import com.talritix.manager.print2.AlarmScheduler;
import com.talritix.manager.print2.CrashReporter;

import java.util.ArrayList;
import java.util.List;

import talritix.mprint.MPrinter;

/**
 * 应用入口：全局上下文、当前界面与登录信息。
 */
public class AppApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application object has been created.
     */
    private static AppApplication instance;

    /**
     * Activities in creation order, held from onActivityCreated until onActivityDestroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initialisation calls, so code they run can already reach
        // getInstance.
        instance = this;
        AppConfig.init(this);
        ContextHolder.getInstance().setContext(this);
        TtsEngine.getInstance().init(this);
        CrashReporter.getInstance().init(this);
        MPrinter.getInstance().init(this);
        AlarmScheduler.getInstance().startAutoResumeAlarm();
        AlarmScheduler.getInstance().startAssistantAutoResumeAlarm();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removal on destroy keeps finished activities out of shutdown's loop.
                activities.remove(activity);
            }
        });
    }

    /**
     * MultiDex 装好后由启动页调用：打开本地数据库。
     */
    public void installFinish() {
        // onCreate does not open the ActiveAndroid database, so local database access needs this
        // call first.
        ActiveAndroid.initialize(this);
    }

    public Activity getCurrentActivity() {
        return AppConfig.getCurrentActivity();
    }

    public boolean isAppOnForeground() {
        return AppConfig.isForeground();
    }

    public String getUid() {
        // Read from the settings store on each call, so a newly saved value is seen at once.
        return SettingsStore.get("settings", "uid");
    }

    public String getUserName() {
        return SettingsStore.get("settings", "username");
    }

    public String getPassword() {
        return SettingsStore.get("settings", "password");
    }

    public boolean checkLogin() {
        // Logged in means both uid and password are non-empty; the user name is not checked.
        return !TextUtils.isEmpty(getUid()) && !TextUtils.isEmpty(getPassword());
    }

    public boolean isFirstOpen() {
        // Counts as a first open until some value is stored under FIRST_OPEN_KEY; nothing in this
        // class writes it.
        return TextUtils.isEmpty(SettingsStore.get("settings", PrefKeys.FIRST_OPEN_KEY));
    }

    /**
     * 退出应用：关闭所有界面。
     */
    public void shutdown() {
        // Iterates over a copy, so the list can change during the loop, for example when a
        // destroyed activity is removed.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
