/*
 * The saver and the save view take batch id, id, QR code, state code and state name in the same
 * order, and the saver adds a ValueCallback2. A status view shows loading or a string.
 */
package com.talritix.manager.torpedo;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 鱼雷保存
 */

public interface TorpedoSaveCallbacks {

    public interface TorpedoSaver {
        void saveTorpedo(String batchId, String id, String qrCode, String stateCode, String stateName, ValueCallback2 callback);
    }

    public interface TorpedoSaveView {
        void saveTorpedoInfo(String batchId, String id, String qrCode, String stateCode, String stateName);
    }

    public interface TorpedoStatusView {
        void showTorpedoStatusLoading();

        void showTorpedoStatus(String error);
    }
}
