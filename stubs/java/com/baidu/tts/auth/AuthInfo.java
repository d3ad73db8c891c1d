// Stand-in for the Baidu TTS SDK's AuthInfo: the answer of SpeechSynthesizer.auth (always authorised here).
package com.baidu.tts.auth;

import com.baidu.tts.aop.tts.TtsError;

public class AuthInfo {

    public boolean isOfflineSuccess() {
        return true;
    }

    public TtsError getTtsError() {
        return null;
    }
}
