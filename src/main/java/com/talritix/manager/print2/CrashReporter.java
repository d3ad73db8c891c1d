/*
 * Installs itself as the process-wide uncaught exception handler. It turns each crash into a
 * report with <br/> breaks (device and account fields, then stack traces) and appends it to the
 * "app_crash_info" setting. init must run first: it stores the Context, keeps the previous default
 * handler, and starts a one-minute repeating alarm aimed at the UploadErrorInfo receiver. On a
 * crash the report is saved and the previous handler is called afterwards. logDebugInfo appends
 * the same header plus a tag and message to that setting, with no crash involved.
 */
package com.talritix.manager.print2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import assistant.common.storage.SettingsStore;
import assistant.common.log.Logger;

import com.talritix.manager.AppApplication;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.receiver.UploadErrorInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;

/**
 * Crash信息收集类
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private Context context;
    /**
     * This is the handler that was the default before init ran; uncaughtException delegates to it
     * after saving the report.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private static class InstanceHolder {
        private static final CrashReporter INSTANCE = new CrashReporter();
    }

    public static CrashReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private CrashReporter() {

    }

    /**
     * Writes the header shared by crash and debug reports, separating fields with <br/>. Stored
     * values come from SettingsStore, and a missing current activity is written as an empty
     * string.
     */
    private void writeDeviceInfo(PrintWriter printWriter) {
         // 包含 用户id，手机号，专业版用户id，company_id，手机号
        // 掌柜版用户id，手机号
        printWriter.append("系统: android<br/>")
                .append("系统版本: ").append(String.valueOf(Build.VERSION.SDK_INT))
                .append("<br/>")
                .append("手机型号: ").append(TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL) .append("<br/>")

                .append("用户id: ").append(AppApplication.getInstance().getUid()).append(" 手机号: ").append(SettingsStore.getString("settings", "last_mgr_user_phone")).append("<br/>")
                .append("专业版用户id: ").append(SettingsStore.getString("152e071200d0435c", "c4f4f7f60079691e")).append(" 企业id : ").append(SettingsStore.getString("152e071200d0435c", "company_id")).append(" 账号 : ").append(SettingsStore.getString("152e071200d0435c", "73d2c0053ae0e3d4")).append(" 手机号 : ").append(SettingsStore.getString("152e071200d0435c", "login_telephone")).append("<br/>")
                .append("应用版本: ").append("4.16.27").append("<br/>")
                .append("FLAVOR: ").append("acmelogistics").append("<br/>")
                .append("环境地址 : ").append(UrlBuilder.getApiRoot()).append("<br/>")
                .append("Crash时间: ").append(new Date().toLocaleString()).append("<br/>")
                .append("curActivity: ").append(AppApplication.getInstance().getCurrentActivity() == null ? "" : AppApplication.getInstance().getCurrentActivity().getClass().getName()) .append("<br/>");
    }

    private void saveCrashInfo(Throwable throwable) {
        if (throwable == null) {
            return;
        }

        // The new report is appended after the text already stored, behind a ******** separator,
        // so earlier reports kept under the key are preserved.
        SettingsStore.putString("settings", "app_crash_info", SettingsStore.getStringOrDefault("settings", "app_crash_info", "") + "********\r\n" + buildCrashReport(throwable));

        try {
            // The thread pauses for one second after storing, before control returns to
            // uncaughtException and the previous handler.
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String buildCrashReport(Throwable throwable) {
        Writer writer = new StringWriter();

        try {
            PrintWriter printWriter = new PrintWriter(writer);

            // 添加设备信息、时间、版本等公用信息
            writeDeviceInfo(printWriter);

            printWriter.append("错误信息 : ").append("<br/>");
            throwable.printStackTrace(printWriter);
            Throwable cause = throwable.getCause();

            // After the top-level trace, each nested cause is printed again on its own, following
            // getCause until it returns null.
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.debug("Crash Info", writer.toString());
        return writer.toString();
    }

    private void startUploadAlarm() {

        // 每1分钟定时触发一次错误信息上传
        Intent intent = new Intent(context, UploadErrorInfo.class);
        intent.setAction("com.talritix.UPLOAD_ERROR_INFO");
        PendingIntent alarmSender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Fires at once and then every 1 * 60 * 1000 = 60000 ms. It needs the context set by init.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1 * 60 * 1000, alarmSender);
    }

    /**
     * 初始化App的Crash信息收集类
     * <p>
     * 保存上下文，接管默认异常处理，并启动错误信息上传定时
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler is read before this object replaces it, so uncaughtException
        // delegates to that earlier handler and not to itself.
        Thread.setDefaultUncaughtExceptionHandler(this);

        startUploadAlarm();
    }

    /**
     * 记录调试信息
     */
    public void logDebugInfo(String tag, String debugInfo) {

        try {
            //获取手机基本信息
            Writer writer = new StringWriter();
            PrintWriter pw = new PrintWriter(writer);

            // 添加设备信息、时间、版本等公用信息
            writeDeviceInfo(pw);

            pw.append("调试信息：").append("<br/>")
                    .append("TAG : ").append(tag).append("<br/>")
                    .append("INFO : ").append(debugInfo);

            // Unlike crash reports, entries here are separated by ******** followed by <br/>
            // instead of a CRLF.
            SettingsStore.putString("settings", "app_crash_info", SettingsStore.getStringOrDefault("settings", "app_crash_info", "") + "********" + "<br/>" + writer.toString());
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        saveCrashInfo(throwable);
        defaultHandler.uncaughtException(thread, throwable);
    }
}
