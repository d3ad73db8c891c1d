package com.talritix.manager.presenter.impl.torpedo;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.TorpedoDataImpl;
import com.talritix.manager.torpedo.TorpedoSaveCallbacks;

/**
 * 发鱼雷：提交内容，成功或失败交给界面。
 */
public class TorpedoSavePresenter implements TorpedoSaveCallbacks.TorpedoSaveView, ValueCallback2 {

    private TorpedoSaveCallbacks.TorpedoStatusView view;
    private TorpedoSaveCallbacks.TorpedoSaver model;

    public TorpedoSavePresenter(Context context, TorpedoSaveCallbacks.TorpedoStatusView view) {
        this.view = view;
        model = new TorpedoDataImpl();
    }

    @Override
    public void saveTorpedoInfo(String content, String phone, String name, String orderId, String type) {
        model.saveTorpedo(content, phone, name, orderId, type, this);
    }

    @Override
    public void onValue(Object object) {
        view.showTorpedoStatusLoading();
    }

    @Override
    public void onMessage(String message) {
        view.showTorpedoStatus(message);
    }
}
