/*
 * Separates sign-photo configuration calls, which take request, result and part codes (or nothing)
 * and report through a ValueCallback2, from views for start, progress given as three ints, and a
 * result or error.
 */
package com.talritix.manager.sign;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 签单照片
 */
public interface SignPhotoCallbacks {

    public interface SignPhotoUploader {
        void setMobileSignConfig(int requestCode, int resultCode, int part, ValueCallback2 callback);

        void loadMobileSignConfig(ValueCallback2 callback);
    }

    public interface SignPhotoProgressView {
        void onPhotoStart();

        void onPhotoProgress(int current, int count, int message);
    }

    public interface SignPhotoResultView {
        void onPhotoResult(Object response);

        void onPhotoError(String msg);
    }
}
