/*
 * Loads torpedo send information for one batch id through a ValueCallback2. One view shows the
 * MMTorpedoSendInfo or an error, and another handles only send errors.
 */
package com.talritix.manager.torpedo;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.torpedo.MMTorpedoSendInfo;

/**
 * 鱼雷发送信息
 */

public interface TorpedoSendCallbacks {

    public interface TorpedoSendLoader {
        void loadTorpedoSend(String batchId, ValueCallback2 callback);
    }

    public interface TorpedoSendInfoView {
        void showSendInfo(MMTorpedoSendInfo info);

        void showSendInfoError(String msg);
    }

    public interface TorpedoSendView {
        void showSendError(String msg);
    }
}
