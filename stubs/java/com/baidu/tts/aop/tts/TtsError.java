// Stand-in for the Baidu TTS SDK's TtsError: the detail of an authorisation failure.
package com.baidu.tts.aop.tts;

public class TtsError {

    private final String detailMessage;

    public TtsError(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
