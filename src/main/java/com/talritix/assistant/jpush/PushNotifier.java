/*
 * Turns a parsed PushProduct into feedback the user can see or hear, with two paths chosen by
 * AppConfig.isAppActive. When the app is not active, it posts a system notification, always plays
 * one of two sounds and may speak the text, all gated by shouldNotify. When the app is active, it
 * builds the same notification but the switch on the action code decides whether to post it. It
 * may also play a sound, speak and vibrate. For driver batch and cancel codes it posts a
 * DriverCurrentJobEvent on RxBus so subscribers can refresh.
 */
package com.talritix.assistant.jpush;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import assistant.common.util.AppConfig;
import assistant.common.util.SoundPlayer;
import assistant.common.util.TtsEngine;

import com.talritix.assistant.R;
import com.talritix.assistant.jpush.product.PushProduct;
import com.talritix.assistant.model.entity.driver.DriverCurrentJobEvent;
import com.talritix.rxbus.RxBus;

public class PushNotifier {

    /**
     * The product must be non-null; JpushReceiver calls this only after a null check.
     */
    public static void send(PushProduct product) {

        if (! AppConfig.isAppActive()) {
            // A false shouldNotify suppresses the notification, sound and speech on this path;
            // every subclass in this package returns true.
            if (!product.shouldNotify()) {
                return;
            }

            NotificationManager manager = (NotificationManager) AppConfig.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(AppConfig.getContext());

            // The base class supplies a default PendingIntent and subclasses override it with deep
            // links; if it is null, tapping the notification does nothing.
            if (product.getContentIntent() != null) {
                builder.setContentIntent(product.getContentIntent());
            }

            builder.setSmallIcon(AppConfig.getResIdentifier("mipmap", "cmm", R.drawable.ass_cmm))
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(product.getTitle())
                    .setContentText(product.getMessage());

            // The id is fixed at -1, so each new push replaces the previous notification instead
            // of stacking.
            manager.notify(-1, builder.build());

            // One sound always plays on this path. For example, DriverBatchProduct.shouldPlaySound
            // needs the app to be active, so here it is false and ass_notification plays.
            if (product.shouldPlaySound()) {
                SoundPlayer.getInstance().play(R.raw.sfx_success);
            } else {
                SoundPlayer.getInstance().play(R.raw.ass_notification);
            }

            // Speech needs both the flag and non-empty text. The voice resource id is passed along
            // and is 0 unless a subclass overrides it.
            if (product.shouldSpeak() && !TextUtils.isEmpty(product.getSpeechText())) {
                TtsEngine.getInstance().speakWithCode(product.getSpeechText(), product.getVoiceResId());
            }
        } else {
            // The notification is built here but posted only for the actions that call notify in
            // the switch below.
            NotificationManager manager = (NotificationManager) AppConfig.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(AppConfig.getContext());

            if (product.getContentIntent() != null) {
                builder.setContentIntent(product.getContentIntent());
            }

            builder.setSmallIcon(AppConfig.getResIdentifier("mipmap", "cmm", R.drawable.ass_cmm))
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(product.getTitle())
                    .setContentText(product.getMessage());

            // Unlike the background path there is no fallback sound, so nothing plays when
            // shouldPlaySound is false.
            if (product.shouldPlaySound()) {
                SoundPlayer.getInstance().play(R.raw.sfx_success);
            }

            if (product.shouldSpeak()) {
                TtsEngine.getInstance().speakWithCode(product.getSpeechText(), product.getVoiceResId());
            }

            // Spaces are stripped from the model name first, so "OPPO T29" and "OPPOT29" both skip
            // vibration.
            if (product.shouldVibrate() && ! "OPPOT29".equals(Build.MODEL.replaceAll(" +", ""))) {
                Vibrator v = (Vibrator) AppConfig.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null && v.hasVibrator()) {
                    // The pattern waits 500 ms, vibrates 1000 ms, pauses 500 ms and vibrates 1000
                    // ms; repeat index -1 plays it once.
                    v.vibrate(new long[] {500, 1000, 500, 1000}, -1);
                }
            }


            // Message and batch codes post the notification, and the cancel code only refreshes
            // the job. The voice, alert, net order and system codes post nothing here beyond the
            // sound, speech and vibration above.
            switch (product.getAction()) {
                case PushProduct.CODE_MESSAGE:
                    manager.notify(-1, builder.build());
                    break;

                case PushProduct.CODE_DRIVER_BATCH_NEW:
                case PushProduct.CODE_DRIVER_BATCH:
                    // The event goes to RxBus before the notification so that subscribers can
                    // reload the current driver job.
                    RxBus.getDefault().post(new DriverCurrentJobEvent());
                    manager.notify(-1, builder.build());
                    break;

                case PushProduct.CODE_DRIVER_CANCEL:
                    RxBus.getDefault().post(new DriverCurrentJobEvent());
                    break;

                case PushProduct.CODE_VOICE_1:
                case PushProduct.CODE_VOICE_2:
                case PushProduct.CODE_VOICE_3:
                case PushProduct.CODE_VOICE_4:

                    // 什么也不做, 进入默认处理
                default:
                    break;
            }

        }

    }
}
