/*
 * Calls shiftAbnormal on the abnormal model for a type and abnormal id, with or without a reason,
 * and reports completion as onFinish or failure as onFailure.
 */
package com.talritix.manager.presenter2;

import com.talritix.manager.callback.common.FileCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.AbnormalModelImpl;

public class SignPhotoPresenter implements FileCallbacks.Presenter, TextCallback {

    private FileCallbacks.Model model;
    private FileCallbacks.View view;

    public SignPhotoPresenter(FileCallbacks.View view) {
        model = new AbnormalModelImpl();
        this.view = view;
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
    public void uploadPhoto(String type, String abnormalId) {
        // Without a remark the model gets an empty string as the reason, so both methods reach
        // shiftAbnormal through the same four-argument call.
        model.shiftAbnormal(type, abnormalId, "", this);
    }

    @Override
    public void uploadPhotoWithRemark(String type, String abnormalId, String reason) {
        model.shiftAbnormal(type, abnormalId, reason, this);
    }
}
