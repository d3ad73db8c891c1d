/*
 * Schedules and cancels two repeating wake-up alarms, which broadcast every five minutes to the
 * manager's and the assistant's AutoResume receivers. Each start/cancel pair rebuilds an equal
 * PendingIntent (same action, same receiver class, request code 0), so AlarmManager.cancel finds
 * the alarm that the matching start call registered. Callers reach it through one lazily created
 * instance.
 */
package com.talritix.manager.print2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talritix.manager.AppApplication;
import com.talritix.manager.receiver.AutoResume;

public class AlarmScheduler {

    private static final String TAG = AlarmScheduler.class.getSimpleName();

    //Singleton
    private static class InstanceHolder {
        /**
         * The holder class is loaded only on the first getInstance call, which gives a lazily
         * built singleton without explicit locking.
         */
        private static final AlarmScheduler INSTANCE = new AlarmScheduler();
    }

    public static AlarmScheduler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AlarmScheduler() {

    }

    public void startAutoResumeAlarm() {
        Log.i(TAG, "startAutoAlarm");
        Intent broadcast = new Intent(AppApplication.getInstance(), AutoResume.class);
        broadcast.setAction("com.talritix.AUTO_RESUME");
        PendingIntent alarmSender = PendingIntent.getBroadcast(AppApplication.getInstance(), 0, broadcast, 0);
        AlarmManager am = (AlarmManager) AppApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP with the current time fires the first broadcast at once, then every 5 * 60 *
        // 1000 = 300000 ms. Calling this again replaces the existing alarm for an equal
        // PendingIntent.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 5 * 60 * 1000, alarmSender);
    }

    public void cancelAutoResumeAlarm() {
        Intent intent = new Intent("com.talritix.AUTO_RESUME");
        intent.setClass(AppApplication.getInstance(), AutoResume.class);
        // The action and component match those set in startAutoResumeAlarm, so this PendingIntent
        // equals the scheduled one. Changing either of them in only one method leaves the alarm
        // running.
        PendingIntent alarmSender = PendingIntent.getBroadcast(AppApplication.getInstance(), 0, intent, 0);
        AlarmManager am = (AlarmManager) AppApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        am.cancel(alarmSender);
    }

    public void startAssistantAutoResumeAlarm() {
        Log.i(TAG, "startAssAutoAlarm");
        Intent broadcast = new Intent(AppApplication.getInstance(), com.talritix.assistant.receiver.AutoResume.class);
        broadcast.setAction("com.talritix.ASS_AUTO_RESUME");
        PendingIntent alarmSender = PendingIntent.getBroadcast(AppApplication.getInstance(), 0, broadcast, 0);
        AlarmManager am = (AlarmManager) AppApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 5 * 60 * 1000, alarmSender);
    }

    public void cancelAssistantAutoResumeAlarm() {
        Intent broadcast = new Intent("com.talritix.ASS_AUTO_RESUME");
        broadcast.setClass(AppApplication.getInstance(), com.talritix.assistant.receiver.AutoResume.class);
        PendingIntent alarmSender = PendingIntent.getBroadcast(AppApplication.getInstance(), 0, broadcast, 0);
        AlarmManager am = (AlarmManager) AppApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        am.cancel(alarmSender);
    }
}
