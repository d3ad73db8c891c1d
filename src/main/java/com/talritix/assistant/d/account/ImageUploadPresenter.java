package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.NameAuth;
import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.model.entity.common.ImageBean;

public class ImageUploadPresenter implements ResponseFailureCallback, NameAuth.SuccessCallback {

    private NameAuth.View view;
    NameAuth.ResultCallback model;

    public ImageUploadPresenter(NameAuth.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onSuccess(String str, String str2, ImageBean imageBean, ImageBean imageBean1) {
        model.onResult(str,str2,imageBean,imageBean1,this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onError(response);
    }
}
