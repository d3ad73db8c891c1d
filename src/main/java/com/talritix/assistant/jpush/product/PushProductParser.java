/*
 * Builds the right PushProduct subclass from a raw JSON string. It first reads only "action" with
 * org.json. It then re-parses the whole string with Gson through the matching subclass's parse.
 * Malformed JSON throws JSONException to the caller. A missing, empty or unknown action yields
 * null.
 */
package com.talritix.assistant.jpush.product;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PushProductParser {
    
    public static PushProduct parse(String msg) throws JSONException {
        PushProduct product = null;
        
        JSONObject object = new JSONObject(msg);
        // The has check avoids the JSONException that getString throws for a missing key.
        String action = object.has("action") ? object.getString("action") : null;
        // An empty action skips matching entirely and leaves the result null.
        if (!TextUtils.isEmpty(action)) {
            if (TextUtils.equals(action, PushProduct.CODE_MESSAGE)) {
                product = new PlainMessageProduct().parse(msg);
            } else if (TextUtils.equals(action, PushProduct.CODE_ALERT)) {
                product = new AlertProduct().parse(msg);
            } else if (TextUtils.equals(action, PushProduct.CODE_NET_ORDER)) {
                product = new NetOrderProduct().parse(msg);
            } else if (TextUtils.equals(action, PushProduct.CODE_SYSTEM)) {
                product = new SystemProduct().parse(msg);
            } else if (TextUtils.equals(action, PushProduct.CODE_DRIVER_BATCH)) {
                product = new DriverBatchProduct().parse(msg);
            } else if (TextUtils.equals(action, PushProduct.CODE_DRIVER_BATCH_NEW)) {
                product = new DriverBatchSimpleProduct().parse(msg);
            } else if (TextUtils.equals(action, PushProduct.CODE_DRIVER_CANCEL)) {
                product = new DriverCancelProduct().parse(msg);
            } else if (TextUtils.equals(action, PushProduct.CODE_VOICE_1) || TextUtils.equals(action, PushProduct.CODE_VOICE_2)
                    || TextUtils.equals(action, PushProduct.CODE_VOICE_3) || TextUtils.equals(action, PushProduct.CODE_VOICE_4)) {
                // All four voice codes share one class, so adding a fifth voice code needs a
                // change here and a new constant.
                product = new VoiceProduct().parse(msg);
            }

        }

        // Null here means the message had no usable action, and JpushReceiver then does nothing.
        return product;
    }
}
