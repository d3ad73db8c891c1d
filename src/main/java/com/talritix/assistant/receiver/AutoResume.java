/*
 * Broadcast receiver for the periodic alarm. On each delivery it asks OfflineOrderManager to
 * upload pending offline orders, but only while a login is recorded.
 */
package com.talritix.assistant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talritix.assistant.util.ErrorHandler;
import com.talritix.assistant.util.OfflineOrderManager;

/**
 * 助手端定时闹钟（com.talritix.ASS_AUTO_RESUME）：登录状态下上传本地待传的离线开单
 */
public class AutoResume extends BroadcastReceiver {

    private static final String TAG = AutoResume.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "@onReceive");
        // This is true if any of uid, telephone or bind_tms is stored, so a phone-only login also
        // uploads.
        if (ErrorHandler.isLoggedIn()) {
            OfflineOrderManager.getInstance().uploadPending(true);
        }
    }
}
