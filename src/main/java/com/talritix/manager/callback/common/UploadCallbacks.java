/*
 * Contract for uploads given either as a File or as an Android Bitmap. The type, abnormalInfo and
 * payload of each Presenter method reappear in order on a Model method that adds a TextCallback,
 * and the View learns only finish or failure.
 */
package com.talritix.manager.callback.common;

import android.graphics.Bitmap;

import com.talritix.manager.model.callback.TextCallback;

import java.io.File;

public interface UploadCallbacks {

    interface Presenter {
        void uploadFile(String type, String abnormalInfo, File file);
        void uploadBitmap(String type, String abnormalInfo, Bitmap bitmap);
    }

    interface Model {
        void updateAbnormalWithFile(String type, String abnormalInfo, File file, TextCallback callback);
        void updateAbnormalWithBitmap(String type, String abnormalInfo, Bitmap bitmap, TextCallback callback);
    }

    interface View {
        void onFinish();
        void onFailure(String message);
    }
}
