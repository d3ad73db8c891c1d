/*
 * Plays a short beep through a ToneGenerator on the music stream and can vibrate as well. prepare
 * decides from the ringer mode whether to beep and creates the generator once; close releases it,
 * and a later prepare may build a new one.
 */
package com.talritix.library.scan.manager;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * 扫到码时响一声（静音、震动模式下不响），可同时震动。
 */
public final class BeepManager {

    private static final int BEEP_DURATION_MS = 150;
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;
    private boolean playBeep;

    public BeepManager(Activity activity) {
        this.activity = activity;
        // Volume keys then adjust the same stream the tone plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        prepare();
    }

    public synchronized void prepare() {
        playBeep = shouldBeep();
        if (playBeep && toneGenerator == null) {
            try {
                // If the generator cannot be created the RuntimeException is swallowed and
                // playBeep becomes a no-op.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            } catch (RuntimeException e) {
                toneGenerator = null;
            }
        }
    }

    public void updatePrefs() {
        prepare();
    }

    public synchronized void playBeep() {
        // Skipped when the ringer was not normal at the last prepare or no generator exists.
        if (playBeep && toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
        }
    }

    public void playBeepSound() {
        playBeep();
    }

    public void beep() {
        playBeep();
    }

    public synchronized void playBeepSoundAndVibrate() {
        playBeep();
        // Vibration skips the ringer check and runs even when the beep does not.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    private boolean shouldBeep() {
        AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // With no AudioManager the beep is allowed; silent and vibrate ringer modes turn it off.
        return audioService == null || audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }
}
