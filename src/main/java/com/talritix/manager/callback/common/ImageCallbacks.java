/*
 * Contract for uploading a picture either by type, order id and file type or as raw bytes. Each
 * Presenter method mirrors a Model method that adds a ValueCallback2, and the View is bracketed by
 * onStart and onFinish.
 */
package com.talritix.manager.callback.common;

import com.talritix.manager.model.callback.ValueCallback2;

public interface ImageCallbacks {

    interface Presenter {
        void updateStatus(int type, int orderId, String fileType);
        void uploadStatusImage(byte[] data, int id, String abnormalNum);
    }

    interface Model {
        void uploadAbnormalPicture(int type, int orderId, String fileType, ValueCallback2 callback);
        void uploadAbnormalPictureBytes(byte[] data, int id, String abnormal_num, ValueCallback2 callback);
    }

    interface View {
        void onStart();
        void onFinish();
        void onFailure(String message);
    }
}
