/*
 * Wraps the shared speech synthesizer in a singleton that speaks text and signals failures with a
 * sound. init starts setup on an RxJava io thread. In mixed mode the setup copies the model assets
 * to external storage and points the synthesizer at them. It then sets the app credentials, runs
 * offline auth, applies the default voice parameters and calls initTts, and the main thread stores
 * the outcome in the initialized flag. Because init returns that flag at once, speaking works only
 * after setup has finished. speakWithCode checks readiness and text before speaking; a not-ready
 * engine, empty text or a synthesis error plays the raw sound given as the request code through
 * SoundPlayer.
 */
package assistant.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import com.talritix.library.util.FileUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 百度语音合成（在线/离线）
 */

public class TtsEngine implements SpeechSynthesizerListener {
    /**
     * Values for voiceType that choose which speech model file the synthesizer uses; any other
     * value makes prepareModelFiles throw.
     */
    public static final String VOICE_MALE = "M";
    public static final String VOICE_FEMALE = "F";
    private static final String TEXT_MODEL_FILE_NAME = "bd_etts_text.dat";
    private static final String MALE_MODEL_FILE_NAME = "bd_etts_speech_male.dat";
    private static final String FEMALE_MODEL_FILE_NAME = "bd_etts_speech_female.dat";
    private static final String TTS_CACHE_DIR = "CmmBaiduTts";

    private String tag = getClass().getSimpleName();
    /**
     * Set only inside the background setup, so isReady cannot retry init until a first init call
     * has reached that point.
     */
    private WeakReference<Context> contextRef;

    private SpeechSynthesizer synthesizer;
    private TtsMode mode;

    /**
     * True selects mixed online/offline mode with local model files; false selects online-only
     * mode and skips the copying and the offline auth.
     */
    private boolean offlineEnabled = true;
    private String voiceType = "F";

    private boolean initialized = false;
    /**
     * Raw resource id played on failure, with 0 meaning none. Each speakWithCode overwrites it, so
     * an asynchronous onError plays the tone of the latest request.
     */
    private int requestCode = 0;
    /**
     * True while the background setup runs, so repeated init calls return at once instead of
     * starting a second setup.
     */
    private boolean initializing = false;

    private String speechModelPath;
    private String textModelPath;

    private static class InstanceHolder {
        public static TtsEngine INSTANCE = new TtsEngine();
    }

    private TtsEngine() {

    }

    public static TtsEngine getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void playErrorTone(int requestCode) {
        // 0 stands for no tone, and speak always passes 0.
        if (requestCode != 0) {
            SoundPlayer.getInstance().play(requestCode);
        }
    }

    private void logError(int code, String action) {
        if (code != 0) {
            Log.e(tag, "百度语音合成error code :" + code + " method:" + action + ", 错误码文档:http://yuyin.baidu.com/docs/tts/122 ");
        }
    }

    private void copyAsset(AssetManager assets, String asset, String dest) throws IOException {
        FileUtils.copyAssetFile(assets, asset, dest, false);
        Log.i(tag, "文件复制成功：" + dest);
    }

    /**
     * 带参数播报
     *
     * @param code   请求码
     * @param params 临时参数
     * @param text   合成的文本
     */
    private void speakWithParams(String text, int code, Map<String, String> params) {
        // The parameters are set on the shared synthesizer before speaking, and nothing here
        // restores the defaults afterwards.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                synthesizer.setParam(entry.getKey(), entry.getValue());
            }
        }

        speakWithCode(text, code);
    }

    private void prepareModelFiles() {
        AssetManager assets = contextRef.get().getAssets();
        String cacheDir = contextRef.get().getExternalFilesDir(TTS_CACHE_DIR).getAbsolutePath();
        FileUtils.createDirs(cacheDir);

        // Example: voiceType "F" sets speechModelPath to the female model file inside cacheDir.
        if (VOICE_MALE.equals(voiceType)) {
            speechModelPath = cacheDir + "/" + MALE_MODEL_FILE_NAME;
        } else if (VOICE_FEMALE.equals(voiceType)) {
            speechModelPath = cacheDir + "/" + FEMALE_MODEL_FILE_NAME;
        } else {
            throw new RuntimeException("voice type is not in list");
        }

        // Both voice models are copied whatever the voice type. A copy failure is only logged, and
        // setup continues with the paths set above.
        try {
            textModelPath = cacheDir + "/" + TEXT_MODEL_FILE_NAME;
            copyAsset(assets, TEXT_MODEL_FILE_NAME, textModelPath);
            copyAsset(assets, FEMALE_MODEL_FILE_NAME, cacheDir + "/" + FEMALE_MODEL_FILE_NAME);
            copyAsset(assets, MALE_MODEL_FILE_NAME, cacheDir + "/" + MALE_MODEL_FILE_NAME);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private boolean isReady() {
        // If the engine is not yet initialized but a context was stored, this calls init again.
        // init reports the flag before its background setup ends, so that call returns false and
        // the current request falls back to the error tone.
        return initialized || (contextRef != null && init(contextRef.get()));
    }

    private void applyDefaultParams() {
        //发音人
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        //音量
        synthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9");
        //语速
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "6");
        //音调
        synthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "7");
        synthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, SpeechSynthesizer.AUDIO_ENCODE_AMR);
        synthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, SpeechSynthesizer.AUDIO_BITRATE_AMR_15K85);
        synthesizer.setParam(SpeechSynthesizer.PARAM_LANGUAGE, SpeechSynthesizer.LANGUAGE_ZH);
        synthesizer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    public void speak(String text) {
        speakWithCode(text, 0);
    }

    public void speakWithCode(String text, int code) {
        // Stored before the checks, so both the failure paths here and a later onError use this
        // request's tone.
        this.requestCode = code;

        if (!isReady()) {
            playErrorTone(requestCode);
            return;
        }

        if (TextUtils.isEmpty(text)) {
            //提示信息为空
            playErrorTone(requestCode);
            return;
        }

        // A nonzero return from speak is only logged; unlike the other failures, it plays no tone.
        logError(synthesizer.speak(text), "speak");
    }

    public synchronized boolean init(final Context context) {
        Log.d(tag, "初始化百度语音合成");
        // While a setup is in flight, this returns false without starting another.
        if (initialized || initializing) {
            return initialized;
        }


        // A null context fails without marking setup as in progress, so a later call with a
        // context can still start it.
        if (context == null) {
            initialized = false;
            return initialized;
        }

        initializing = true;
        // Setup runs on an io thread and the result is observed on the main thread, so the flags
        // change after init has returned.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                contextRef = new WeakReference<>(context);
                if (offlineEnabled) {
                    //离线与在线混合模式
                    mode = TtsMode.MIX;
                    prepareModelFiles();
                } else {
                    //在线合成模式
                    mode = TtsMode.ONLINE;
                }
                synthesizer = SpeechSynthesizer.getInstance();
                synthesizer.setContext(context);
                int callback;
                synthesizer.setSpeechSynthesizerListener(TtsEngine.this);

                callback = synthesizer.setAppId(AppConfig.getAppId());
                logError(callback, "setAppId");

                callback = synthesizer.setApiKey(AppConfig.getApiKey(), AppConfig.getSecretKey());
                logError(callback, "setApiKey");

                // The model paths must be set before auth and initTts; prepareModelFiles filled
                // them earlier in this same setup.
                if (offlineEnabled) {
                    //文本模型文件
                    synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, textModelPath);
                    //声学模型文件
                    synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, speechModelPath);
                    Log.d(tag, "离线资源路径：" + textModelPath + ":" + speechModelPath);

                    //离线鉴权
                    AuthInfo authInfo = synthesizer.auth(mode);
                    // An offline auth failure is only logged and does not stop initialization.
                    if (!authInfo.isOfflineSuccess()) {
                        String msg = authInfo.getTtsError().getDetailMessage();
                        Log.e(tag, "离线鉴权失败 =" + msg);
                    } else {
                        // 离线鉴权成功
                        Log.d(tag, "离线验证通过，离线正式授权文件存在。");
                    }
                }

                applyDefaultParams();
                //初始化tts
                int errorCode = synthesizer.initTts(mode);
                if (errorCode != SpeechSynthesizer.ERROR_NONE) {
                    //合成器初始化失败
                    Log.e(tag, "【error】百度语音合成 初始化失败 + errorCode：" + errorCode);
                    subscriber.onNext(false);
                } else {
                    Log.d(tag, "百度语音合成初始成功。");
                    subscriber.onNext(true);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            public void onResult(Boolean success) {
                initialized = success;
            }

            @Override
            public void onCompleted() {
                // onCompleted follows onNext, so initialized is already set by the time
                // initializing is cleared.
                initializing = false;
            }

            @Override
            public void onError(Throwable e) {
                // A failure raised during setup ends here, which leaves the engine uninitialized
                // and free to retry.
                initializing = false;
                initialized = false;
                Log.i(tag, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                onResult(aBoolean);
            }
        });

        // Returns the flag as it stands now, not the outcome of the async setup, so a call that
        // starts setup returns false.
        return initialized;
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {

    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audio, int progress) {

    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {

    }

    @Override
    public void onSpeechStart(String utteranceId) {
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {

    }

    @Override
    public void onSpeechFinish(String utteranceId) {

    }

    /**
     * Synthesis failures that the synthesizer reports play the tone of the most recent request.
     */
    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        Log.e(tag, "百度语音合成错误发生：" + speechError.description + "，错误编码：" + speechError.code
                + "，序列号:" + utteranceId);
        playErrorTone(requestCode);
    }
}
