/*
 * Contract for photo uploads whose View is told only that the work finished or failed, with no
 * result object.
 */
package com.talritix.manager.callback.common;

import com.talritix.manager.model.callback.TextCallback;

public interface FileCallbacks {

    interface Presenter {
        void uploadPhoto(String type, String abnormalId);
        void uploadPhotoWithRemark(String path, String fileName, String type);
    }

    /**
     * Takes the same path, fileName and type, in order, as Presenter.uploadPhotoWithRemark, plus a
     * TextCallback.
     */
    interface Model {
        void shiftAbnormal(String path, String fileName, String type, TextCallback callback);
    }

    interface View {
        void onFinish();
        void onFailure(String message);
    }
}
