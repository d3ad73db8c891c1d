// Stand-in for the Baidu TTS SDK's SpeechSynthesizer: makes no sound; speak() reports synthesize/speech start and finish to the listener on the main thread.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.tts.auth.AuthInfo;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    public static final int ERROR_NONE = 0;

    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_AUDIO_ENCODE = "aue";
    public static final String PARAM_AUDIO_RATE = "rate";
    public static final String PARAM_LANGUAGE = "lan";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "speech_model_file";
    public static final String AUDIO_ENCODE_AMR = "1";
    public static final String AUDIO_BITRATE_AMR_15K85 = "6";
    public static final String LANGUAGE_ZH = "ZH";

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private int utterance;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return ERROR_NONE;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return ERROR_NONE;
    }

    /**
     * Stored only: no value changes what speak() reports, while Baidu's engine uses them for
     * speaker, volume, speed and pitch.
     */
    public int setParam(String key, String value) {
        params.put(key, value);
        return ERROR_NONE;
    }

    public int setAudioStreamType(int streamType) {
        return ERROR_NONE;
    }

    /**
     * Always authorised with no check of the id or keys, unlike Baidu's, which can fail with a
     * TtsError.
     */
    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo();
    }

    public int initTts(TtsMode mode) {
        return ERROR_NONE;
    }

    public synchronized int speak(String text) {
        final String id = String.valueOf(utterance++);
        final SpeechSynthesizerListener target = listener;
        if (target != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onSynthesizeStart(id);
                    target.onSynthesizeFinish(id);
                    target.onSpeechStart(id);
                    target.onSpeechFinish(id);
                }
            });
        }
        return ERROR_NONE;
    }
}
