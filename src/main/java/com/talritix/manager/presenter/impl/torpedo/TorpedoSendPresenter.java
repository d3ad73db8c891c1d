package com.talritix.manager.presenter.impl.torpedo;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.torpedo.MMTorpedoSendInfo;
import com.talritix.manager.model.impl.TorpedoDataImpl;
import com.talritix.manager.torpedo.TorpedoSendCallbacks;

/**
 * 发鱼雷：读取运单的预填内容交给界面。
 */
public class TorpedoSendPresenter implements TorpedoSendCallbacks.TorpedoSendView, ValueCallback2 {

    private TorpedoSendCallbacks.TorpedoSendInfoView view;
    private TorpedoSendCallbacks.TorpedoSendLoader model;

    public TorpedoSendPresenter(Context context, TorpedoSendCallbacks.TorpedoSendInfoView view) {
        this.view = view;
        model = new TorpedoDataImpl();
    }

    @Override
    public void showSendError(String orderId) {
        model.loadTorpedoSend(orderId, this);
    }

    @Override
    public void onValue(Object object) {
        view.showSendInfo((MMTorpedoSendInfo) object);
    }

    @Override
    public void onMessage(String message) {
        view.showSendInfoError(message);
    }
}
