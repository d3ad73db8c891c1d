/*
 * Uploads an image for an abnormal record, either as a Bitmap or as a File, through the abnormal
 * model; both paths report back through this presenter as TextCallback, so the view gets onFinish
 * on completion or onFailure with a message.
 */
package com.talritix.manager.presenter2;

import android.graphics.Bitmap;

import com.talritix.manager.callback.common.UploadCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.AbnormalModelImpl;

import java.io.File;

public class ImageUploadPresenter implements UploadCallbacks.Presenter, TextCallback {

    private UploadCallbacks.Model model;
    private UploadCallbacks.View view;

    public ImageUploadPresenter(UploadCallbacks.View view) {
        this.view = view;
        model = new AbnormalModelImpl();
    }

    @Override
    public void onComplete() {
        view.onFinish();
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void uploadBitmap(String type, String abnormalInfo, Bitmap bitmap) {
        model.updateAbnormalWithBitmap(type, abnormalInfo, bitmap, this);
    }

    @Override
    public void uploadFile(String type, String abnormalInfo, File file) {
        // Shares its callbacks with uploadBitmap, so the view cannot tell which upload finished.
        model.updateAbnormalWithFile(type, abnormalInfo, file, this);
    }
}
