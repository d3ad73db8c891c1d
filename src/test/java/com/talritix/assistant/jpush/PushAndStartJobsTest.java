/*
 * Checks two things the app does when the Robolectric Application starts and after it. First, the
 * alarms scheduled at start, found by reading back each PendingIntent's saved broadcast. Second,
 * the notification a JPush driver-task message produces, whose tap must resolve to
 * WelcomeActivity.
 */
package com.talritix.assistant.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.talritix.manager.FromLauncher;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubserver.StubServer;

/** Background work joined at the start, and the assistant's driver-task push from a login. */
@RunWith(RobolectricTestRunner.class)
public class PushAndStartJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Every test runs against the stub server, whose address goes into app.server.url before
        // the class's first test.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void theStartSchedulesTheOfflineUploadsAndTheCrashReportUpload() {
        Application app = RuntimeEnvironment.getApplication();
        Set<String> fired = new HashSet<>();
        // No setup step schedules anything here, so every alarm found was set while the
        // application started; each is reduced to "receiver class action" for matching.
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
            fired.add(broadcast.getComponent().getClassName() + " " + broadcast.getAction());
        }
        // The set's text is the failure message, so a missing alarm shows what was scheduled
        // instead.
        assertTrue(fired.toString(), fired.contains("com.talritix.manager.receiver.AutoResume com.talritix.AUTO_RESUME"));
        assertTrue(fired.toString(), fired.contains("com.talritix.assistant.receiver.AutoResume com.talritix.ASS_AUTO_RESUME"));
        assertTrue(fired.toString(), fired.contains("com.talritix.manager.receiver.UploadErrorInfo com.talritix.UPLOAD_ERROR_INFO"));
    }

    @Test
    public void aDriverTaskPushWhileTheAppIsOpenBringsTheAppToTheFrontWhenTapped() throws Exception {
        StubServer.reset();
        FromLauncher.assistantMain();
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast mirrors JPush's message-received intent, aimed at JpushReceiver; the
        // extras field is itself a JSON string nested inside the message JSON.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setClass(app, JpushReceiver.class)
                .putExtra("cn.jpush.android.MESSAGE", "{\"action\":\"1000000\",\"version\":\"pro\",\"title\":\"派车任务\","
                        + "\"msg\":\"新的派车任务 PC039\",\"extras\":\"{\\\"bBasicId\\\":\\\"B39\\\",\\\"bType\\\":\\\"1\\\",\\\"bNum\\\":\\\"PC039\\\"}\","
                        + "\"pushTime\":\"2026-12-18 09:00:00\"}");
        // onReceive is called directly instead of through sendBroadcast, and the assertions read
        // the notification right after it returns.
        new JpushReceiver().onReceive(app, push);

        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(-1);
        assertNotNull(shown);
        assertEquals("新的派车任务 PC039", shadowOf(shown).getContentText().toString());
        assertTrue(shadowOf(shown.contentIntent).isActivityIntent());
        // The content intent's saved intent is resolved through the package manager to find which
        // activity a tap would open.
        ResolveInfo opens = app.getPackageManager().resolveActivity(shadowOf(shown.contentIntent).getSavedIntent(), 0);
        assertNotNull(opens);
        assertEquals(com.talritix.manager.view.activity.WelcomeActivity.class.getName(), opens.activityInfo.name);
    }
}
