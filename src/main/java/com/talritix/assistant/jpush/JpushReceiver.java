/*
 * Handles JPush custom-message broadcasts and turns each one into a notification. onReceive passes
 * the broadcast extras to handleBundle, which reads the JSON payload and builds a PushProduct
 * through PushProductParser. Products whose version is not "pro" are dropped, as is everything
 * when push is switched off in SettingsStore. The rest go to PushNotifier.send. Any exception
 * raised along the way is caught and printed, so a bad message is dropped and the receiver keeps
 * working.
 */
package com.talritix.assistant.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import assistant.common.storage.SettingsStore;

import com.talritix.assistant.jpush.product.PushProduct;
import com.talritix.assistant.jpush.product.PushProductParser;

public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * 解析自定义消息的 json，并交给通知处理
     */
    private void handleBundle(Bundle bundle) {
        // The JSON payload is stored under the JPush custom-message extra key. If it is absent or
        // empty, nothing is parsed.
        String message = bundle.getString("cn.jpush.android.MESSAGE");

        Log.e(TAG, "[MyReceiver 专业版] onReceive - bundle" + bundle.toString());
        if (!TextUtils.isEmpty(message)) {
            try {
                // The parser returns null when the action is missing or unknown, and such messages
                // are ignored without a log.
                PushProduct product = PushProductParser.parse(message);
                if (product != null) {
                    // 其他产品的推送屏蔽掉
                    if (!product.isProVersion()) {
                        return;
                    }

                    // 推送开关屏蔽掉
                    if (!SettingsStore.isPushEnabled()) {
                        return;
                    }

                    Log.e(TAG, "[MyReceiver 专业版推送处理] ");
                    PushNotifier.send(product);
                }
            } catch (Exception e) {
                // This catch covers JSONException from the parser, Gson runtime parse errors and
                // anything thrown while notifying.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the custom-message action is handled here; any other broadcast delivered to this
        // receiver is ignored.
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            handleBundle(bundle);
        }
    }
}
