/*
 * Push variant for CODE_DRIVER_BATCH. It notifies, vibrates and is persistent. Its tap intent
 * deep-links to a batch detail screen built from ids in the extras JSON, but only while the app is
 * inactive. Sound and speech both require an active app and a push time accepted by
 * DateUtil.isWithinHour. Speech reads the message text with the batch voice resource.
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

public class DriverBatchProduct extends PushProduct {

    @Override
    public PushProduct parse(String msg) {
        return GsonProvider.getGson().fromJson(msg, DriverBatchProduct.class);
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
            // The extras field holds a JSON string. optString returns "" for missing keys, and a
            // JSONException leaves all three ids as "".
            JSONObject detail = new JSONObject(getExtras());
            bBasicId = detail.optString("bBasicId");
            bType = detail.optString("bType");
            bNum = detail.optString("bNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = AppConfig.getLaunchIntent();
        // For example, bBasicId 12, bType A and bNum 3 give the query ?bBasicId=12&bType=A&bNum=3.
        intent.setData(Uri.parse("cmmManager://manager/driverBatchDetail?bBasicId=" + bBasicId + "&bType=" + bType + "&bNum=" + bNum));

        Intent backToForegroundIntent = AppConfig.getLaunchIntent();

        // An active app gets the plain launch intent, which just brings it forward.
        // FLAG_CANCEL_CURRENT cancels any matching PendingIntent with request code 0 before
        // creating this one.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(AppConfig.getAppContext(), 0, AppConfig.isAppActive() ? backToForegroundIntent : intent, PendingIntent.FLAG_CANCEL_CURRENT);

        return resultPendingIntent;
    }

    @Override
    public boolean shouldPlaySound() {
        // The push time is parsed with the pattern yyyy-MM-dd HH:mm:ss and then checked by
        // DateUtil.isWithinHour. On the background path of PushNotifier this is always false.
        return AppConfig.isAppActive() && DateUtil.isWithinHour(DateUtil.toMillis("yyyy-MM-dd HH:mm:ss", getPushTime()));
    }

    @Override
    public boolean shouldSpeak() {
        // This override ignores the tts field entirely and uses the same active-app and push-time
        // test as sound.
        return AppConfig.isAppActive() && DateUtil.isWithinHour(DateUtil.toMillis("yyyy-MM-dd HH:mm:ss", getPushTime()));
    }

    @Override
    public String getSpeechText() {
        return getMessage();
    }

    @Override
    public int getVoiceResId() {
        return R.raw.voice_batch_new;
    }
}
