/*
 * The presenter is its own callback for both model calls, so a loaded configuration and a save
 * reply both arrive through onValue and cannot be told apart here; errors from either go to
 * onPhotoError. The model is an OrderModelImpl created for each presenter.
 */
package com.talritix.manager.presenter;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.sign.SignPhotoCallbacks;

/**
 * 签收设置：onPhotoStart 读取手机签收配置，onPhotoProgress 保存三项配置；两者的结果都交给界面。
 */
public class TaskPresenter implements SignPhotoCallbacks.SignPhotoProgressView, ValueCallback2 {

    private SignPhotoCallbacks.SignPhotoResultView view;
    private SignPhotoCallbacks.SignPhotoUploader model;

    public TaskPresenter(SignPhotoCallbacks.SignPhotoResultView view) {
        this.view = view;
        model = new OrderModelImpl();
    }

    @Override
    public void onPhotoStart() {
        model.loadMobileSignConfig(this);
    }

    @Override
    public void onPhotoProgress(int current, int count, int message) {
        model.setMobileSignConfig(current, count, message, this);
    }

    @Override
    public void onValue(Object object) {
        view.onPhotoResult(object);
    }

    @Override
    public void onMessage(String message) {
        view.onPhotoError(message);
    }
}
