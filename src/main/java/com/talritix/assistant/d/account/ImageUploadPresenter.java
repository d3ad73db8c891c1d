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
    public void onSuccess(String realName, String idNum, ImageBean frontImage, ImageBean backImage) {
        model.onResult(realName,idNum,frontImage,backImage,this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onError(response);
    }
}
