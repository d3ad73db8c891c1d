/*
 * Push variant for CODE_DRIVER_BATCH_NEW. It notifies, vibrates and is persistent, and opens the
 * same batch detail deep link as DriverBatchProduct while the app is inactive. Sound needs an
 * active app and a recent push time. Speech falls back to the base rule, tts equal to "1", and
 * reads the message with the batch voice resource.
 */
package com.talritix.assistant.jpush.product;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import assistant.common.util.AppConfig;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.R;
import com.talritix.library.util.DateUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverBatchSimpleProduct extends PushProduct {

    @Override
    public PushProduct parse(String msg) {
        return GsonProvider.getGson().fromJson(msg, DriverBatchSimpleProduct.class);
    }

    @Override
    public boolean shouldNotify() {
        return true;
    }

    @Override
    public boolean shouldVibrate() {
        return true;
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public PendingIntent getContentIntent() {
        String bBasicId = "";
        String bNum = "";
        String bType = "";

        try {
            // Missing keys become "", and a malformed extras string leaves all three ids empty.
            JSONObject detail = new JSONObject(getExtras());
            bBasicId = detail.optString("bBasicId");
            bType = detail.optString("bType");
            bNum = detail.optString("bNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = AppConfig.getLaunchIntent();
        intent.setData(Uri.parse("cmmManager://manager/driverBatchDetail?bBasicId=" + bBasicId + "&bType=" + bType + "&bNum=" + bNum));

        Intent backToForegroundIntent = AppConfig.getLaunchIntent();

        // When the app is active, tapping only brings the app forward. FLAG_CANCEL_CURRENT
        // replaces a matching earlier PendingIntent with request code 0.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(AppConfig.getAppContext(), 0, AppConfig.isAppActive() ? backToForegroundIntent : intent, PendingIntent.FLAG_CANCEL_CURRENT);

        return resultPendingIntent;
    }

    @Override
    public boolean shouldPlaySound() {
        // The push time uses the pattern yyyy-MM-dd HH:mm:ss, and the result is false whenever the
        // app is inactive.
        return AppConfig.isAppActive() && DateUtil.isWithinHour(DateUtil.toMillis("yyyy-MM-dd HH:mm:ss", getPushTime()));
    }

    /**
     * The message becomes the spoken text, and the base shouldSpeak decides from tts whether it is
     * spoken.
     */
    @Override
    public String getSpeechText() {
        return getMessage();
    }

    @Override
    public int getVoiceResId() {
        return R.raw.voice_batch_new;
    }
}
