/*
 * Push variant shared by the four voice action codes. It notifies, vibrates and is persistent, and
 * keeps the default tap intent. Sound requires an active app and a push time accepted by
 * DateUtil.isWithinHour. Speech follows the tts rule and reads the message with the batch voice
 * resource.
 */
package com.talritix.assistant.jpush.product;

import assistant.common.util.AppConfig;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.R;
import com.talritix.library.util.DateUtil;

public class VoiceProduct extends PushProduct {

    @Override
    public PushProduct parse(String msg) {
        return GsonProvider.getGson().fromJson(msg, VoiceProduct.class);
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
    public boolean shouldPlaySound() {
        // The push time uses the pattern yyyy-MM-dd HH:mm:ss, and the result is false whenever the
        // app is inactive.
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
