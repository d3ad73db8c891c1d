/*
 * Push variant for CODE_DRIVER_CANCEL. It notifies, vibrates and is persistent, and its tap intent
 * always opens the driverCancel deep link. Sound requires an active app and a recent push time.
 * Speech follows the base tts rule and reads the message text. In the foreground, PushNotifier
 * posts no notification for this action, so the tap intent only matters on the background path.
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

public class DriverCancelProduct extends PushProduct {

    @Override
    public PushProduct parse(String msg) {
        return GsonProvider.getGson().fromJson(msg, DriverCancelProduct.class);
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
        try {
            JSONObject detail = new JSONObject(getExtras());
            bBasicId = detail.optString("bBasicId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = AppConfig.getLaunchIntent();
        // The deep link carries no query parameters.
        intent.setData(Uri.parse("cmmManager://manager/driverCancel"));

        // Unlike the batch variants, this does not check whether the app is active, so the deep
        // link is used in both states.
        return PendingIntent.getActivity(AppConfig.getAppContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public boolean shouldPlaySound() {
        // Sound is false whenever the app is inactive; the push time is parsed with the pattern
        // yyyy-MM-dd HH:mm:ss.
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
