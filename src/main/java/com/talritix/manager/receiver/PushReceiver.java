/*
 * Receives push broadcasts and acts only on custom-message broadcasts. It parses the message JSON
 * and skips the message when its version is "pro" or pushes are turned off in SettingsStore;
 * otherwise it hands the intent to routeIntent. routeIntent switches on the intent action and, for
 * a custom message, forwards the whole extras bundle to CoreService, which decides what the
 * message does.
 */
package com.talritix.manager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import assistant.common.storage.SettingsStore;

import com.talritix.manager.service.CoreService;
import com.talritix.manager.view.activity.MainActivity;

import org.json.JSONObject;

/**
 * 这个是自定义的Receiver，极光推送无论有什么消息，都通过这里来响应监听。根据命令的不同分别处理：
 * 1、消息分发；
 * 2、启动MainActivity；
 */
public class PushReceiver extends BroadcastReceiver {

    private static final String logTag = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only custom-message broadcasts get past this check; any other action returns here
        // without logging or routing.
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            String extrasString = extras.getString("cn.jpush.android.MESSAGE");

            Log.e(logTag, "[MyReceiver 非专业版] onReceive - bundle" + extras.toString());
            if (!TextUtils.isEmpty(extrasString)) {
                try {
                    JSONObject jsonExtra = new JSONObject(extrasString);
                    // Defaults to empty, so a message with no version field counts as non-pro and
                    // is still handled.
                    String version = "";

                    if (jsonExtra.has("version")) {
                        version = jsonExtra.getString("version");
                    }

                    // 如果是pro版本，则不处理
                    if (!TextUtils.equals(version, "pro") && SettingsStore.isPushEnabled()) {
                        Log.e(logTag, "[MyReceiver 非专业版 处理]");
                        // The original intent is passed on, so routeIntent sees the same
                        // MESSAGE_RECEIVED action and takes its custom-message branch.
                        routeIntent(context, intent, extras);
                    }
                } catch (Exception e) {
                    // A message string that is not valid JSON is logged here and dropped, and
                    // nothing reaches CoreService.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Chooses one behaviour per JPush action, reading values from the extras bundle that onReceive
     * passes in.
     */
    private void routeIntent(Context context, Intent intent, Bundle bundle) {
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(logTag, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(logTag, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            // The full extras bundle goes into the service intent, so CoreService finds the
            // message under the same "cn.jpush.android.MESSAGE" key.
            startCoreService(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(logTag, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(logTag, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            startCoreService(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(logTag, "[MyReceiver] 用户点击打开了通知");
            String appkey = bundle.getString("cn.jpush.android.APPKEY");

            // openMenu=1 is put into the bundle before the bundle is copied, so MainActivity
            // receives it among its extras.
            bundle.putInt("openMenu", 1);
            //打开自定义的Activity
            Intent i = new Intent(context, MainActivity.class);
            i.putExtras(bundle);
            // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP closes
            // any activities above an existing MainActivity in that task.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(logTag, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.d(logTag, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(logTag, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Each call leads to one onStartCommand in CoreService, carrying a copy of the bundle's
     * extras.
     */
    private void startCoreService(Context packageContext, Bundle bundle) {
        Intent intent = new Intent(packageContext, CoreService.class)
                .putExtras(bundle);
        packageContext.startService(intent);
    }
}
