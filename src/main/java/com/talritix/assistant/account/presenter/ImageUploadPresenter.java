/*
 * Passes an ImageBean from an AvatarSave screen to AccountRemoteModel, with this presenter as the
 * callback. The model's onResponse reaches the view as onLoaded with the whole response, and
 * onResponseFailed becomes view.onEmpty with no data. Each presenter builds its own model in the
 * constructor.
 */
package com.talritix.assistant.account.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ac.AvatarSave;
import com.talritix.assistant.model.api.AccountRemoteModel;
import com.talritix.assistant.model.entity.common.ImageBean;

public class ImageUploadPresenter implements ResponseFailureCallback, AvatarSave.Callback {

    private AvatarSave.Response model;
    private AvatarSave.Result view;

    public ImageUploadPresenter(AvatarSave.Result view) {
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onDone(ImageBean imageBean) {
        this.model.onResponse(imageBean, this);
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        this.view.onLoaded(mmResponse);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        this.view.onEmpty();
    }
}
