/*
 * Base type for every push variant. Gson maps the JSON keys named in SerializedName onto the
 * protected fields. Each subclass supplies parse, which returns a new instance of itself, plus the
 * notify, vibrate and persistent flags. This class provides overridable defaults for the tap
 * intent, sound, speech text and voice resource. The action constants are compared as strings by
 * PushProductParser to pick a subclass and by PushNotifier to choose foreground behaviour.
 */
package com.talritix.assistant.jpush.product;

import android.app.PendingIntent;
import android.text.TextUtils;

import assistant.common.util.AppConfig;

import com.google.gson.annotations.SerializedName;

public abstract class PushProduct {
    public static final String CODE_MESSAGE = "100000";
    public static final String CODE_ALERT = "200000";
    public static final String CODE_NET_ORDER = "300000";
    public static final String CODE_SYSTEM = "900000";

    /**
     * The batch codes and the cancel code also post DriverCurrentJobEvent in PushNotifier.
     */
    public static final String CODE_DRIVER_BATCH = "1000000";
    public static final String CODE_DRIVER_BATCH_NEW = "1000001";
    public static final String CODE_DRIVER_CANCEL = "1000002";

    /**
     * All four voice codes parse into VoiceProduct and get no code-specific handling in
     * PushNotifier.
     */
    public static final String CODE_VOICE_1 = "1000003";
    public static final String CODE_VOICE_2 = "1000004";
    public static final String CODE_VOICE_3 = "1000005";
    public static final String CODE_VOICE_4 = "1000006";

    @SerializedName("action")
    protected String action;
    @SerializedName("msg")
    protected String message;
    @SerializedName("extras")
    protected String extras;
    @SerializedName("alert")
    protected String alert;
    @SerializedName("title")
    protected String title;
    @SerializedName("version")
    protected String version;
    @SerializedName("pushTime")
    protected String pushTime;
    @SerializedName("tts")
    protected String tts;

    public String getPushTime() {
        return pushTime;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getExtras() {
        return extras;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }

    /**
     * This is called on a throwaway instance and returns a new object built by Gson; it does not
     * fill the receiver.
     */
    public abstract PushProduct parse(String msg);

    public abstract boolean shouldNotify();
    public abstract boolean shouldVibrate();
    public abstract boolean isPersistent();

    public String getTts() {
        return tts;
    }

    /**
     * Only the exact, case-sensitive string "pro" passes, so a null, empty or "Pro" version is
     * rejected.
     */
    public boolean isProVersion() {
        return TextUtils.isEmpty(version) ? false : TextUtils.equals("pro", version);
    }

    public PendingIntent getContentIntent() {
        return AppConfig.getDefaultPendingIntent();
    }

    public boolean shouldPlaySound() {
        return false;
    }

    /**
     * Only tts equal to "1" enables speech; null or any other value disables it.
     */
    public boolean shouldSpeak() {
        return TextUtils.equals("1", tts);
    }

    /**
     * With this empty default, PushNotifier's background path never speaks for subclasses that
     * keep it, such as AlertProduct and SystemProduct.
     */
    public String getSpeechText() {
        return "";
    }

    /**
     * The default of 0 means no voice resource is supplied to TtsEngine.
     */
    public int getVoiceResId() {
        return 0;
    }

    @Override
    public String toString() {
        return "PushProduct{" +
                "action='" + action + '\'' +
                ", msg='" + message + '\'' +
                ", extras='" + extras + '\'' +
                ", alert='" + alert + '\'' +
                ", title='" + title + '\'' +
                ", version='" + version + '\'' +
                ", pushTime='" + pushTime + '\'' +
                ", tts='" + tts + '\'' +
                '}';
    }
}
