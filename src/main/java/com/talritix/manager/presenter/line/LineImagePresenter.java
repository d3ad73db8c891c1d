package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.ImageUploadApi;
import com.talritix.manager.model.entity.line.ImageBean;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineImagePresenter implements ResponseFailureCallback, ImageUploadApi.UploadImageCallback {

    private ImageUploadApi.UploadImageListener view;
    private ImageUploadApi.UploadImageRequest model;

    public LineImagePresenter(ImageUploadApi.UploadImageListener v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onUploadError(mmResponse.getErrmsg());
    }

    @Override
    public void upload(String filename, byte[] bytes) {
        model.request(filename, bytes, this);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onSuccess(ImageBean.objectFromData(mmResponse.getData()));
    }
}
